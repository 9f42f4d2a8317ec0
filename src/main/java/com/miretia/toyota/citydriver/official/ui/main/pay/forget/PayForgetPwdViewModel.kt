/*
 * Drives a payment-password reset flow in which the current password is confirmed, an SMS OTP is
 * sent and verified, and a new password is then submitted. Each step runs a use case through
 * vmsLaunch and handleResult, then signals the screen by posting Event values to LiveData. Calls
 * must follow that order. A successful verifyOtp stores the access code that resetPwd later sends.
 * The OTP send only signals success when the response code is 200.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.forget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miretia.hotaiandroidappsharelib.model.RequestPaymentResetPwdData
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.domain.club.ConfirmPasswordUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.PaymentResetPwdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.SendPayOtpUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.VerifyOtpResult
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.VerifyOtpUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.BasePayViewModel
import kotlinx.coroutines.Job

class PayForgetPwdViewModel(
    private val confirmPwdUseCase: ConfirmPasswordUseCase,
    private val sendPaymentOtp: SendPayOtpUseCase,
    private val verifyOtpUseCase: VerifyOtpUseCase,
    private val paymentResetPwdUseCase: PaymentResetPwdUseCase
) : BasePayViewModel() {

    /**
     * Posted together with sendOtpSuccessAction once confirmation has passed and the OTP was sent.
     */
    private val _navigateToTwoAction = MutableLiveData<Event<Unit>>()
    val navigateToTwoAction: LiveData<Event<Unit>>
        get() = _navigateToTwoAction

    /**
     * The OTP is requested only after the confirmation result reaches its handleResult block, so
     * both navigation events depend on both calls.
     */
    fun confirmPwd(pwd: String) = vmsLaunch {
        handleResult(confirmPwdUseCase(pwd)) {
            sendSmsOtp {
                _navigateToTwoAction.value = Event(Unit)
                _sendOtpSuccessAction.value = Event(Unit)
            }
        }
    }

    private val _navigateToSettingAction = MutableLiveData<Event<Unit>>()
    val navigateToSettingAction: LiveData<Event<Unit>>
        get() = _navigateToSettingAction

    private fun navigateToSetting() {
        _navigateToSettingAction.value = Event(Unit)
    }

    /**
     * Callers choose which events to post. onSuccess runs only when the response code equals 200,
     * so any other code posts nothing.
     */
    fun sendSmsOtp(onSuccess: () -> Unit) = vmsLaunch {
        handleResult(sendPaymentOtp(Unit)) {
            if (it.code == 200) {
                onSuccess.invoke()
            }
        }
    }

    private val _sendOtpSuccessAction = MutableLiveData<Event<Unit>>()
    val sendOtpSuccessAction: LiveData<Event<Unit>>
        get() = _sendOtpSuccessAction

    /**
     * Used on the OTP step. It posts only sendOtpSuccessAction and does not move to a different
     * step.
     */
    fun resendOtp() = vmsLaunch {
        sendSmsOtp {
            _sendOtpSuccessAction.value = Event(Unit)
        }
    }

    private val _verificationFailedEvent = MutableLiveData<Event<String>>()
    val verificationFailedEvent: LiveData<Event<String>>
        get() = _verificationFailedEvent

    /**
     * Holds the code returned by a successful verification until resetPwd includes it in its
     * request.
     */
    private var _otpAccessCode: String = ""
    /**
     * A failure posts the message for display. A success saves the access code before posting the
     * navigation to the setting step.
     */
    fun verifyOtp(otp: String) = vmsLaunch {
        handleResult(verifyOtpUseCase(otp)) {
            when (it) {
                is VerifyOtpResult.Fail -> {
                    _verificationFailedEvent.value = Event(it.message)
                }
                is VerifyOtpResult.Success -> {
                    _otpAccessCode = it.optCode
                    navigateToSetting()
                }
            }
        }
    }

    private var _pwd = ""
    fun setPwd(pwd: String) {
        _pwd = pwd
    }

    private val _resetPwdSucceeded = MutableLiveData<Event<Unit>>()
    val resetPwdSucceeded: LiveData<Event<Unit>>
        get() = _resetPwdSucceeded

    fun resetPwd(pwd: String) {
        vmsLaunch {
            // The same pwd fills both password fields of the request.
            handleResult(
                paymentResetPwdUseCase(
                    RequestPaymentResetPwdData(
                        _otpAccessCode, pwd, pwd
                    )
                )
            ) { success: Boolean ->
                if (success) {
                    // After a successful reset, the encrypted new password is written to shared
                    // preferences before success is posted.
                    ApiSharedPreferenceStore.getInstance()
                        .payLoginCode = pwd.encrypt()
                    _resetPwdSucceeded.value = Event(Unit)
                }
            }
        }
    }

    /**
     * Holds the OTP digits entered so far, starting from an empty string.
     */
    private val _otpCode = MutableLiveData("")
    val otpCode: LiveData<String>
        get() = _otpCode

    fun setOptCode(code: String) {
        _otpCode.value = code
    }
}
