/*
 * Confirms a payment password by having the user retype it into a hidden text field while four
 * image slots show a circle per typed character and a dash per empty one. Each text change is
 * pushed into an activity-scoped view model, and its confirmation value drives the slots. At four
 * characters the keyboard is hidden and the model checks the entry. A match chains newPwd, then
 * confirmPwd, then navigation with the returned token. A mismatch shows the error area, clears the
 * field and reopens the keyboard.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentPayPwdSettingBinding
import com.miretia.toyota.citydriver.official.getInputFieldStyleByResult
import com.miretia.toyota.citydriver.official.popUpWithNav
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.showFlowFinishDialog

class PayPwdSettingConfirmFragment : BaseFragment() {
    private var _binding: FragmentPayPwdSettingBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, because _binding is null in that
     * window.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Scoped to the activity, so the confirmation value and result events are shared with other
     * fragments of the same activity, not owned by this view.
     */
    override val model by activityViewModels<PwdSettingPayViewModel> {
        PayPwdSettingViewModelFactory(paymentRepository, ioDispatcher)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates from the fragment's own layoutInflater without attaching to container, and the
        // fragment returns the root itself.
        _binding = FragmentPayPwdSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the destroyed view hierarchy from being held while the
        // fragment lives on.
        _binding = null
    }

    override fun initView() {
        binding.apply {
            // Shows this screen as step 2 of a 3-step bar.
            stepBar.showSteps(3, 2, getString(R.string.confirm_pay_pw))
            setToolbar(
                tbNavigation,
                getString(R.string.set_payment_password),
                isShowNavigationIcon = true,
                isShowCloseButton = true,
                navigationIconClickListener = {
                    showFlowFinishDialog(getString(R.string.set_pay_pwd)) {
                        // Leaving the flow only happens after the user accepts the finish dialog.
                        popUpWithNav()
                    }
                }
            )
            // The real input field is hidden, so tapping the visible box is how the user reopens
            // the keyboard.
            llInputArea.setOnClickListener { startKeyIn() }
            edtLoginPwdHideRealOne.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
                // Every edit, including clearing, reaches the model, so the slots always follow
                // the field's current text.
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        model.setPwdConfirm(it.toString())
                    }
                }
            })
            tvDesc.text = getString(R.string.plz_input_pw_again)
            llErrorMsgArea.isVisible = false
        }

        // Clearing fires afterTextChanged with an empty string, which resets the model's value and
        // so all four slots to dashes.
        cleanInput()
    }

    override fun initObserves() {
        model.getPwdConfirm().observe(viewLifecycleOwner) {
            binding.apply {
                // Lengths above four match no branch, so the slots keep their last state and no
                // check is run.
                when (it.length) {
                    0 -> {
                        ivPw1.setImageResource(R.drawable.dash)
                        ivPw2.setImageResource(R.drawable.dash)
                        ivPw3.setImageResource(R.drawable.dash)
                        ivPw4.setImageResource(R.drawable.dash)
                    }
                    1 -> {
                        ivPw1.setImageResource(R.drawable.pw_circle)
                        ivPw2.setImageResource(R.drawable.dash)
                        ivPw3.setImageResource(R.drawable.dash)
                        ivPw4.setImageResource(R.drawable.dash)
                    }
                    2 -> {
                        ivPw1.setImageResource(R.drawable.pw_circle)
                        ivPw2.setImageResource(R.drawable.pw_circle)
                        ivPw3.setImageResource(R.drawable.dash)
                        ivPw4.setImageResource(R.drawable.dash)
                    }
                    3 -> {
                        ivPw1.setImageResource(R.drawable.pw_circle)
                        ivPw2.setImageResource(R.drawable.pw_circle)
                        ivPw3.setImageResource(R.drawable.pw_circle)
                        ivPw4.setImageResource(R.drawable.dash)
                    }
                    4 -> {
                        ivPw1.setImageResource(R.drawable.pw_circle)
                        ivPw2.setImageResource(R.drawable.pw_circle)
                        ivPw3.setImageResource(R.drawable.pw_circle)
                        ivPw4.setImageResource(R.drawable.pw_circle)
                        // For example, the fourth character fills all slots, closes the keyboard
                        // and starts the comparison once.
                        hideSoftInput()
                        model.checkConfirmPwd()
                    }
                }
            }
        }

        // EventObserver handles each result event only once, so a rotation does not repeat the
        // follow-up calls.
        model.isPwdSame.observe(viewLifecycleOwner, EventObserver {
            binding.apply {
                llErrorMsgArea.isVisible = !it
                llInputArea.background = getInputFieldStyleByResult(it)
            }
            if (it) {
                model.newPwd()
            } else {
                // Clearing resets the slots through the text watcher, and then the keyboard
                // reopens for a fresh attempt.
                cleanInput()
                startKeyIn()
            }
        })

        model.newPwdResult.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                // A false result is ignored here, so the user stays on this screen without a
                // message from this observer.
                model.confirmPwd()
            }
        })

        model.confirmPwdResult.observeEvent(viewLifecycleOwner) {
            if (it.first) {
                // When arguments is null, no token is stored and navigation gets null arguments.
                arguments?.putString("ACCESS_TOKEN", it.second)
                findNavController().navigate(
                    R.id.action_payPwdSettingConfirmFragment_to_paymentPasswordRecognizing,
                    arguments
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the keyboard as soon as the view exists, so typing can begin without a tap.
        startKeyIn()
    }

    private fun cleanInput() {
        binding.edtLoginPwdHideRealOne.text.clear()
    }

    private fun startKeyIn() {
        showSoftInput(binding.edtLoginPwdHideRealOne)
    }
}
