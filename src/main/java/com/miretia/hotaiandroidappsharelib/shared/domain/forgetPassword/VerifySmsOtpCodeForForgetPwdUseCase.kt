/*
 * Verifies an SMS OTP code in the forgot-password flow by sending the phone number and code to the
 * member repository and returning the token string it gives back.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.forgetPassword

import com.miretia.hotaiandroidappsharelib.model.VerifySmsOtpCodeForForgetPwdData
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

internal class VerifySmsOtpCodeForForgetPwdUseCase(
    private val repository: MemberRepository,
    dispatcher: CoroutineDispatcher
) :
    UseCase<VerifySmsOtpCodeForForgetPwdData, String>(
        dispatcher
    ) {

    override suspend fun execute(parameters: VerifySmsOtpCodeForForgetPwdData): String {
        // The token is returned unchanged, with no check made on it here.
        val smsForgetPwdOtpToken =
            repository.fetchSmsOtpIdForForgetPwd(parameters.phoneNumber, parameters.otpCode)
        return smsForgetPwdOtpToken
    }
}
