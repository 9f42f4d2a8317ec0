/*
 * Builds the ViewModel for the sign-up OTP step. tpiMiddleRepository backs the two terms use cases
 * (content sync and latest version lookup), and memberRepository backs sending the SMS OTP,
 * checking whether the account can sign up, and verifying the OTP code. All five use cases share
 * the injected ioDispatcher and are made anew on each create call.
 */
package com.miretia.toyota.citydriver.official.ui.member.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.signUp.CheckIsAccountCanSignUpUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signUp.GetLatestVersionTermsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signUp.RequestSendSmsOtpForSignUpUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signUp.SyncTermsContentUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signUp.VerifySmsOtpCodeForSignUpUseCase

import kotlinx.coroutines.CoroutineDispatcher

class MemberRegisterSendOtpViewModelFactory(
    private val memberRepository: MemberRepository,
    private val tpiMiddleRepository: TpiMiddleRepository,
    private val ioDispatcher: CoroutineDispatcher
)
    :
    ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so every request gets a MemberRegisterSendOtpViewModel; the unchecked
     * cast to T is why the warning is suppressed.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val syncTermsContentUseCase = SyncTermsContentUseCase(tpiMiddleRepository, ioDispatcher)
        val getLatestVersionTermsUseCase = GetLatestVersionTermsUseCase(tpiMiddleRepository,ioDispatcher)
        val requestSendSmsOtpForSignUpUseCase = RequestSendSmsOtpForSignUpUseCase(memberRepository,ioDispatcher)
        val checkIsAccountCanSignUpUseCase = CheckIsAccountCanSignUpUseCase(
            memberRepository,ioDispatcher
        )
        val verifySmsOtpCodeForSignUpUseCase = VerifySmsOtpCodeForSignUpUseCase(memberRepository,ioDispatcher)

        // Arguments are passed by position, so their order must follow the ViewModel's
        // constructor: terms content, latest terms, send OTP, account check, verify OTP.
        return MemberRegisterSendOtpViewModel(
            syncTermsContentUseCase,
            getLatestVersionTermsUseCase,
            requestSendSmsOtpForSignUpUseCase,
            checkIsAccountCanSignUpUseCase,
            verifySmsOtpCodeForSignUpUseCase

        ) as T
    }
}
