/*
 * Asks for a four-digit payment password, drawn as four indicator images that fill in as a hidden
 * edit text grows, with an optional biometric button beside it. Each edit is sent to the view
 * model's pwd value. The pwd observer redraws the indicators, and at four characters it hides the
 * keyboard and calls confirmPwd. The confirmPwdResult event then either moves on through the model
 * or shows the error state and reopens the keyboard. A biometric success skips typing and calls
 * onBiometricSucceeded instead.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.pwd.validation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.createBiometricPrompt
import com.miretia.toyota.citydriver.official.createPromptInfo
import com.miretia.toyota.citydriver.official.databinding.FragmentPayPwdValidationBinding
import com.miretia.toyota.citydriver.official.getDrawable
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.tryBiometricAuthentication
import com.miretia.toyota.citydriver.official.ui.main.pay.pwd.hasValue
import com.miretia.toyota.citydriver.official.ui.main.pay.pwd.noValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayPwdValidationFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws if used outside that
     * window.
     */
    private var _binding: FragmentPayPwdValidationBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Scoped to the activity, so the model and its pwd state outlive this fragment's view.
     */
    override val model: PayPwdValidationViewModel by activityViewModels {
        PayPwdValidationViewModel.Factory(paymentRepository, ioDispatcher)
    }

    /**
     * These indicator getters go through the nullable field, so a pwd update arriving without a
     * view yields null rather than throwing like binding.
     */
    private val ivP1
        get() = _binding?.ivP1

    private val ivP2
        get() = _binding?.ivP2

    private val ivP3
        get() = _binding?.ivP3

    private val ivP4
        get() = _binding?.ivP4

    /**
     * Built in onCreateView, which runs before the button listener can fire, so the lateinit is
     * set by the time it is read.
     */
    private lateinit var biometricPrompt: BiometricPrompt

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentPayPwdValidationBinding.inflate(inflater)

        biometricPrompt = createBiometricPrompt(requireContext(), this) {
            model.onBiometricSucceeded()
        }

        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun initView() {
        super.initView()

        binding.llInputArea.setOnClickListener {
            startKeyIn()
        }

        binding.edtPayPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Passes the whole current text, so clear() calls elsewhere also push an empty
                // password back to the model.
                s?.let { model.setPwd(s.toString()) }
            }
        })

        binding.tvForgetPayPwd.setOnClickListener {
            activity?.findNavController(R.id.nav_fragment_pwd_management)?.navigateWithAnim(R.id.action_global_payForgetPwdMain)
        }

        binding.btnBiometrics.apply {
            // Read once per view creation, so a preference change only shows after the view is
            // rebuilt.
            visibility = if (ApiSharedPreferenceStore.getInstance().isUsingBioMetric) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setOnClickListener {
                val promptInfo = createPromptInfo(
                    getString(R.string.prompt_info_title),
                    getString(R.string.prompt_info_cancel)
                )
                tryBiometricAuthentication(this@PayPwdValidationFragment, biometricPrompt, promptInfo)
            }
        }
    }

    override fun initObserves() {
        super.initObserves()

        model.pwd.observe(viewLifecycleOwner) {
            // Lengths above four match no branch and change nothing. For example, a value of "37"
            // has length 2, so the first two indicators fill and the last two empty.
            when (it.length) {
                0 -> {
                    ivP1.noValue()
                    ivP2.noValue()
                    ivP3.noValue()
                    ivP4.noValue()
                }
                1 -> {
                    ivP1.hasValue()
                    ivP2.noValue()
                    ivP3.noValue()
                    ivP4.noValue()
                }
                2 -> {
                    ivP1.hasValue()
                    ivP2.hasValue()
                    ivP3.noValue()
                    ivP4.noValue()
                }
                3 -> {
                    ivP1.hasValue()
                    ivP2.hasValue()
                    ivP3.hasValue()
                    ivP4.noValue()
                }
                4 -> {
                    ivP1.hasValue()
                    ivP2.hasValue()
                    ivP3.hasValue()
                    ivP4.hasValue()
                    hideSoftInput()

                    // Confirmation starts only on the fourth character, with no separate submit
                    // button.
                    model.confirmPwd()
                }
            }
        }

        model.confirmPwdResult.observeEvent(viewLifecycleOwner) {
            if (it) {
                binding.tvError.visibility = View.GONE
                binding.llInputArea.background = getDrawable(R.drawable.bg_pay_pwd_layout_default)
                // The text is cleared after navigation is requested, and that clear sends ""
                // through afterTextChanged so every indicator empties.
                model.navigateToNext()
                binding.edtPayPwd.text?.clear()
            } else {
                binding.tvError.visibility = View.VISIBLE
                binding.llInputArea.background = getDrawable(R.drawable.bg_pay_pwd_layout_error)
                // Resetting to length zero lets the next four digits trigger confirmPwd again.
                binding.edtPayPwd.text?.clear()

                // Reopen the keyboard shortly after a wrong password
                viewLifecycleOwner.lifecycleScope.launch {
                    // Runs in the view lifecycle scope, so leaving the screen within these 500 ms
                    // cancels the reopen.
                    delay(500)
                    startKeyIn()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opens the keyboard as soon as the screen appears, without waiting for a tap on the input
        // area.
        startKeyIn()
    }

    fun startKeyIn() {
        showSoftInput(binding.edtPayPwd)
    }
}
