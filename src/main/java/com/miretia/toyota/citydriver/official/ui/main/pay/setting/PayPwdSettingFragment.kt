/*
 * Collects a four-digit payment password on the first screen of a setting flow, then hands off to
 * the confirm screen. Typing goes into a hidden text field fed by the soft keyboard. Each change
 * is pushed into the activity-scoped view model, whose password LiveData redraws four indicator
 * images. At four characters the keyboard closes and the view model is asked to navigate. The
 * event that results clears the input and moves on, passing this fragment's arguments along.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentPayPwdSettingBinding
import com.miretia.toyota.citydriver.official.popUpWithNav
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.showFlowFinishDialog
import kotlinx.coroutines.delay

class PayPwdSettingFragment : BaseFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView, and is nulled afterwards so
     * the destroyed view hierarchy is not retained.
     */
    private var _binding: FragmentPayPwdSettingBinding? = null

    /**
     * Throws if it is read outside that window, for example from a callback that runs after
     * onDestroyView.
     */
    private val binding: FragmentPayPwdSettingBinding
        get() = _binding!!

    /**
     * Scoped to the activity, so the instance outlives this fragment's view and is the one
     * returned to any fragment of the same activity that asks for this type. The factory runs only
     * when the instance is first created.
     */
    override val model: PwdSettingPayViewModel by activityViewModels {
        PayPwdSettingViewModelFactory(paymentRepository, ioDispatcher)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPayPwdSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        binding.stepBar.showSteps(3, 1, getString(R.string.setting_pay_pw))
        setToolbar(binding.tbNavigation, getString(R.string.set_payment_password),
            navigationIconClickListener = { popUpWithNav() })

        binding.tbNavigation.btnClose.setOnClickListener {
            showFlowFinishDialog(getString(R.string.set_pay_pwd)) { popUpWithNav() }
        }

        // Tapping the dot area reopens the keyboard on the hidden field, because that field is
        // what actually receives the typing.
        binding.llInputArea.setOnClickListener {
            startKeyIn()
        }

        binding.edtLoginPwdHideRealOne.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Every edit forwards the whole current text, including the clear done by cleanInput,
            // so the view model always holds the full string and not single keys.
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let { model.setPwd(it) }
            }
        })

        binding.llErrorMsgArea.visibility = View.GONE
    }

    override fun initObserves() {
        super.initObserves()
        // Maps the length to filled circles: "12" gives circles on ivPw1 and ivPw2 and dashes on
        // the other two. A length above four matches no branch and leaves the images unchanged.
        model.getPwd().observe(viewLifecycleOwner) {
            binding.let { b ->
                when (it.length) {
                    0 -> {
                        b.ivPw1.setImageResource(R.drawable.dash)
                        b.ivPw2.setImageResource(R.drawable.dash)
                        b.ivPw3.setImageResource(R.drawable.dash)
                        b.ivPw4.setImageResource(R.drawable.dash)
                    }
                    1 -> {
                        b.ivPw1.setImageResource(R.drawable.pw_circle)
                        b.ivPw2.setImageResource(R.drawable.dash)
                        b.ivPw3.setImageResource(R.drawable.dash)
                        b.ivPw4.setImageResource(R.drawable.dash)
                    }
                    2 -> {
                        b.ivPw1.setImageResource(R.drawable.pw_circle)
                        b.ivPw2.setImageResource(R.drawable.pw_circle)
                        b.ivPw3.setImageResource(R.drawable.dash)
                        b.ivPw4.setImageResource(R.drawable.dash)
                    }
                    3 -> {
                        b.ivPw1.setImageResource(R.drawable.pw_circle)
                        b.ivPw2.setImageResource(R.drawable.pw_circle)
                        b.ivPw3.setImageResource(R.drawable.pw_circle)
                        b.ivPw4.setImageResource(R.drawable.dash)
                    }
                    4 -> {
                        b.ivPw1.setImageResource(R.drawable.pw_circle)
                        b.ivPw2.setImageResource(R.drawable.pw_circle)
                        b.ivPw3.setImageResource(R.drawable.pw_circle)
                        b.ivPw4.setImageResource(R.drawable.pw_circle)

                        // Reaching four characters is the only trigger for moving on. Navigation
                        // is requested from the view model and carried out by the observer below.
                        hideSoftInput()
                        model.navigateToConfirm()
                    }
                }
            }
        }

        model.navigateToConfirmAction.observeEvent(viewLifecycleOwner) {
            // Clearing before navigating means the field and the view model start empty if the
            // user returns to this screen.
            cleanInput()
            // requireArguments throws IllegalStateException if this fragment was opened without
            // arguments.
            findNavController().navigate(R.id.action_payPwdSettingFragment_to_payPwdSettingConfirmFragment, requireArguments())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Open the keyboard shortly after the screen is resumed
        lifecycleScope.launchWhenResumed {
            // launchWhenResumed pauses this block while the fragment is not resumed, and the job
            // is cancelled when the lifecycle is destroyed.
            delay(500L)
            startKeyIn()
        }
    }

    private fun cleanInput() {
        // Clearing the field already fires afterTextChanged with an empty string. The explicit
        // reset below also redraws all four dashes through the observer.
        binding.edtLoginPwdHideRealOne.text.clear()
        model.setPwd("")
    }

    private fun startKeyIn() {
        showSoftInput(binding.edtLoginPwdHideRealOne)
    }

}
