/*
 * Builds the validation view model with a new send-OTP use case made from the given repository and
 * dispatcher. The requested class is ignored and the result is cast to T without a check. A
 * mismatched request therefore fails only where the value is used.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.account.change.otp.validation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.member.RequestSendSmsOtpForMemberAccountChangeUseCase

import kotlinx.coroutines.CoroutineDispatcher

class MemberSmsOtpValidationViewModelFactory(
    private val memberRepository: MemberRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T =
      MemberSmsOtpValidationViewModel(
          RequestSendSmsOtpForMemberAccountChangeUseCase(memberRepository, ioDispatcher)
      ) as T
}
