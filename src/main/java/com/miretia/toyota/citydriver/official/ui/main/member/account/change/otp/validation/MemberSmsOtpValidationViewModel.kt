/*
 * Tracks the OTP code typed on the validation screen and can resend the SMS to a given phone
 * number. A submit becomes a one-shot event that carries the number and the code. Send success and
 * submit are separate LiveData events that the screen observes. setOtpCode must run before submit,
 * because the code starts as null.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.account.change.otp.validation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.miretia.hotaiandroidappsharelib.shared.domain.member.RequestSendSmsOtpForMemberAccountChangeUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.ui.main.member.account.change.otp.SmsOtpSendArgs

import kotlinx.coroutines.launch

class MemberSmsOtpValidationViewModel(
  private val requestSendSmsOtpUseCase: RequestSendSmsOtpForMemberAccountChangeUseCase
) : BaseViewModel() {
  private val _verifySmsOtpCodeSucceededAction = MutableLiveData<Event<SmsOtpSendArgs>>()
  val verifySmsOtpCodeSucceededAction: LiveData<Event<SmsOtpSendArgs>>
    get() = _verifySmsOtpCodeSucceededAction

  fun submit(phoneNumber: String) = viewModelScope.launch {
    // Throws if no code was ever set, because _otpCode is created with no initial value.
    _verifySmsOtpCodeSucceededAction.value = Event(SmsOtpSendArgs(phoneNumber, _otpCode.value!!))
  }

  private val _smsSendSucceeded = MutableLiveData<Event<Unit>>()
  val smsSendSucceeded: LiveData<Event<Unit>>
    get() = _smsSendSucceeded

  fun requestSendSmsOtp(phoneNumber: String) = vmsLaunch {
    handleResult(requestSendSmsOtpUseCase(phoneNumber)) {
      handleSmsSendSucceeded()
    }
  }

  fun handleSmsSendSucceeded() {
    _smsSendSucceeded.value = Event(Unit)
  }

  private val _otpCode = MutableLiveData<String>()
  val otpCode: LiveData<String>
    get() = _otpCode

  fun setOtpCode(code: String) {
    _otpCode.value = code
  }
}
