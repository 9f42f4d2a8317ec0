/*
 * Runs a six-character verification-code entry screen. Each edit of the text field goes to the
 * activity-scoped view model, and the model's `otpCode` LiveData drives six indicator images. Once
 * six characters pass the format check, the screen hides the keyboard, requests verification and
 * clears the field. An SMS code is requested on setup, and a 60-second countdown hides the resend
 * button until it runs out. Failure events show an inline error and reopen the keyboard.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.forget

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.hotaiandroidappsharelib.shared.util.InputCheckHelper
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.getDrawable
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentPayForgetPwdStepTwoBinding
import com.miretia.toyota.citydriver.official.ui.main.pay.pwd.hasValue
import com.miretia.toyota.citydriver.official.ui.main.pay.pwd.noValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayForgetPwdStepTwoFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the code state and events are shared with other fragments hosted
     * by the same activity.
     */
    override val model: PayForgetPwdViewModel by activityViewModels()
    private var _binding: FragmentPayForgetPwdStepTwoBinding? = null
    private var countDownJob: Job? = null
    /**
     * Throws once `onDestroyView` has nulled `_binding`. Code that may run without a view uses
     * `_binding?` instead.
     */
    private val binding: FragmentPayForgetPwdStepTwoBinding get() = _binding!!

    /**
     * Nullable getters. The `hasValue` and `noValue` extensions are called on them directly, so
     * those extensions must accept a nullable receiver.
     */
    private val ivP1: AppCompatImageView? get() = _binding?.ivP1
    private val ivP2: AppCompatImageView? get() = _binding?.ivP2
    private val ivP3: AppCompatImageView? get() = _binding?.ivP3
    private val ivP4: AppCompatImageView? get() = _binding?.ivP4
    private val ivP5: AppCompatImageView? get() = _binding?.ivP5
    private val ivP6: AppCompatImageView? get() = _binding?.ivP6

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPayForgetPwdStepTwoBinding.inflate(inflater)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The keyboard request waits until the fragment is resumed plus 500 ms. If the fragment
        // pauses during the delay, the coroutine is suspended rather than cancelled.
        lifecycleScope.launchWhenResumed {
            delay(500)
            startKeyIn()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. After this, `binding` throws and the `ivP` getters return
        // null.
        _binding = null
    }

    override fun initView() {
        super.initView()
        binding.apply {
            // Tapping the digit area reopens the keyboard on the edit text.
            llInputArea.setOnClickListener { startKeyIn() }
            edtOtpCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Every change pushes the whole current text to the model. The `otpCode`
                    // observer then redraws the indicators from it.
                    model.setOptCode(s.toString())
                }
            })
            btnResendSms.setOnClickListener {
                model.resendOtp()
            }
        }

        // Requests the first SMS code, and the callback starts the countdown. The
        // `sendOtpSuccessAction` observer also starts it, and `startCountDown` cancels any running
        // job, so a second start simply restarts from 60.
        model.sendSmsOtp {
            startCountDown()
        }
    }

    override fun initObserves() {
        super.initObserves()

        model.apply {
            observeEvent(sendOtpSuccessAction, viewLifecycleOwner) {
                startCountDown()
            }

            // A length of k lights the first k indicators and blanks the rest, so "123" fills
            // `ivP1` to `ivP3`. Lengths 0 to 5 also hide the error text and restore the default
            // background, so typing after a failure clears the error state. Lengths above 6 match
            // no branch and leave the display unchanged.
            otpCode.observe(viewLifecycleOwner) { otpCode ->
                when (otpCode.length) {
                    0 -> {
                        ivP1.noValue()
                        ivP2.noValue()
                        ivP3.noValue()
                        ivP4.noValue()
                        ivP5.noValue()
                        ivP6.noValue()

                        binding.apply {
                            tvOtpError.visibility = View.GONE
                            llInputArea.background =
                                getDrawable(R.drawable.bg_pay_pwd_layout_default)
                        }
                    }

                    1 -> {
                        ivP1.hasValue()
                        ivP2.noValue()
                        ivP3.noValue()
                        ivP4.noValue()
                        ivP5.noValue()
                        ivP6.noValue()

                        binding.apply {
                            tvOtpError.visibility = View.GONE
                            llInputArea.background =
                                getDrawable(R.drawable.bg_pay_pwd_layout_default)
                        }
                    }

                    2 -> {
                        ivP1.hasValue()
                        ivP2.hasValue()
                        ivP3.noValue()
                        ivP4.noValue()
                        ivP5.noValue()
                        ivP6.noValue()

                        binding.apply {
                            tvOtpError.visibility = View.GONE
                            llInputArea.background =
                                getDrawable(R.drawable.bg_pay_pwd_layout_default)
                        }
                    }

                    3 -> {
                        ivP1.hasValue()
                        ivP2.hasValue()
                        ivP3.hasValue()
                        ivP4.noValue()
                        ivP5.noValue()
                        ivP6.noValue()

                        binding.apply {
                            tvOtpError.visibility = View.GONE
                            llInputArea.background =
                                getDrawable(R.drawable.bg_pay_pwd_layout_default)
                        }
                    }

                    4 -> {
                        ivP1.hasValue()
                        ivP2.hasValue()
                        ivP3.hasValue()
                        ivP4.hasValue()
                        ivP5.noValue()
                        ivP6.noValue()

                        binding.apply {
                            tvOtpError.visibility = View.GONE
                            llInputArea.background =
                                getDrawable(R.drawable.bg_pay_pwd_layout_default)
                        }
                    }

                    5 -> {
                        ivP1.hasValue()
                        ivP2.hasValue()
                        ivP3.hasValue()
                        ivP4.hasValue()
                        ivP5.hasValue()
                        ivP6.noValue()

                        binding.apply {
                            tvOtpError.visibility = View.GONE
                            llInputArea.background =
                                getDrawable(R.drawable.bg_pay_pwd_layout_default)
                        }
                    }

                    // Unlike the shorter lengths, this branch does not reset the error state.
                    6 -> {
                        ivP1.hasValue()
                        ivP2.hasValue()
                        ivP3.hasValue()
                        ivP4.hasValue()
                        ivP5.hasValue()
                        ivP6.hasValue()

                        // check otp code format
                        if (InputCheckHelper.checkOTPCode(otpCode)) {
                            // If the format check fails, the six characters stay in the field and
                            // nothing is sent.
                            hideSoftInput()
                            // Receives the value observed here, so clearing the field on the next
                            // line does not change what is verified.
                            model.verifyOtp(otpCode)
                            // Clearing fires `afterTextChanged` with an empty string. That sets
                            // the model's code to empty, and the length-0 branch resets all six
                            // indicators.
                            binding.edtOtpCode.text?.clear()
                        }
                    }
                }
            }

            observeEvent(verificationFailedEvent, viewLifecycleOwner) {
                // Only this code value adds a dialog. Every failure shows the inline error and
                // reopens the keyboard.
                if (it == "PAYMENT_CENTER_WALLET_VERIFY_CODE_EXPIRED") {
                    showErrorDialog(getString(R.string.payment_center_wallet_verify_code_expired))
                }
                binding.apply {
                    tvOtpError.visibility = View.VISIBLE
                    llInputArea.background = getDrawable(R.drawable.bg_pay_pwd_layout_error)
                }
                startKeyIn()
            }
        }
    }

    private fun startCountDown() {
        // Keeps a single countdown running, so overlapping send or resend successes do not make
        // two loops write the same views.
        countDownJob?.cancel()
        // Runs in the fragment's `lifecycleScope`, not the view's, so it can outlive the view.
        // That is why every view access here goes through `_binding?`.
        countDownJob = lifecycleScope.launch {
            _binding?.btnResendSms?.visibility = View.GONE
            _binding?.layoutCountDown?.visibility = View.VISIBLE
            _binding?.tvCountDown?.text = COUNT_DOWN.toString()
            // 60 downTo 0 gives 61 values, each shown for one second. The resend button therefore
            // reappears about 61 seconds after the start.
            for (sec in COUNT_DOWN downTo 0) {
                _binding?.tvCountDown?.text = sec.toString()
                delay(1000)
            }
            _binding?.layoutCountDown?.visibility = View.GONE
            _binding?.btnResendSms?.visibility = View.VISIBLE
        }
    }

    private fun startKeyIn() {
        // Uses the non-null `binding`, so the view must still exist when this runs.
        binding.edtOtpCode.apply {
            showSoftInput(this)
        }
    }

    companion object {
        /**
         * Countdown length in seconds, shown as the first value before counting down to 0.
         */
        private const val COUNT_DOWN = 60
    }
}
