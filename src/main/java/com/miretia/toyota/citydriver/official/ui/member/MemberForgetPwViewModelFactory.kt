/*
 * Builds the member forget-password model from five use cases, all on the member repository and
 * one IO dispatcher. They cover the identity check, the SMS code requests for full and for half
 * members, the code check and the password reset.
 */
package com.miretia.toyota.citydriver.official.ui.member

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.forgetPassword.RequestSendSmsOptForMemberForgetPwdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.forgetPassword.RequestSendSmsOtpForHalfMemberForgetPwdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.forgetPassword.ResetPwdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.forgetPassword.VerifyIdentityUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.forgetPassword.VerifySmsOtpCodeForForgetPwdUseCase

import kotlinx.coroutines.CoroutineDispatcher

class MemberForgetPwViewModelFactory(
    private val memberRepository: MemberRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments are passed by position. The two SMS request use cases are distinct types, so
        // swapping them would not compile. The cast to T is not checked against modelClass.
        return MemberForgetPwViewModel(
            VerifyIdentityUseCase(memberRepository, ioDispatcher),
            RequestSendSmsOptForMemberForgetPwdUseCase(memberRepository, ioDispatcher),
            RequestSendSmsOtpForHalfMemberForgetPwdUseCase(memberRepository, ioDispatcher),
            VerifySmsOtpCodeForForgetPwdUseCase(memberRepository, ioDispatcher),
            ResetPwdUseCase(memberRepository, ioDispatcher)
        ) as T
    }
}
