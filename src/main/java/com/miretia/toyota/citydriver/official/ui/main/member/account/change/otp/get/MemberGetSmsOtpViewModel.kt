/*
 * Holds the phone number entered for an account change and asks the send-OTP use case to text a
 * code to it. When handleResult runs its block, the view model emits a one-shot navigation event
 * with the number and an empty code. setPhoneNumber should run before requestSendSmsOtp, or an
 * empty number is sent.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.account.change.otp.get

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.miretia.hotaiandroidappsharelib.shared.domain.member.RequestSendSmsOtpForMemberAccountChangeUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.ui.main.member.account.change.otp.SmsOtpSendArgs

class MemberGetSmsOtpViewModel(
  private val requestSendSmsOtpUseCase: RequestSendSmsOtpForMemberAccountChangeUseCase
) : BaseViewModel() {

  /**
   * Starts as an empty string rather than null, so the non-null assertions below do not throw
   * before any input. reset restores this value.
   */
  private val _phoneNumber = MutableLiveData("")
  val phoneNumber: LiveData<String>
    get() = _phoneNumber

  fun setPhoneNumber(number: String) {
    _phoneNumber.value = number
  }

  fun reset() {
    _phoneNumber.value = ""
  }

  private val _navigateToAction = MutableLiveData<Event<SmsOtpSendArgs>>()
  val navigateToNextAction: LiveData<Event<SmsOtpSendArgs>>
    get() = _navigateToAction

  private fun navigateToNext(otpCode: String) {
    // Reads the number at the time of navigation, so a change made during the request is the value
    // forwarded.
    _navigateToAction.value = Event(SmsOtpSendArgs(phoneNumber.value!!, otpCode))
  }

  fun requestSendSmsOtp() = vmsLaunch {
    handleResult(requestSendSmsOtpUseCase(phoneNumber.value!!)) {
      // The code is left empty at this step.
      navigateToNext("")
    }
  }
}
