/*
 * Asks the member repository to send a sign-up SMS OTP for the given string and returns the
 * SendSmsOtpResponse it gets back, with no changes.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.signUp

import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SendSmsOtpResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class RequestSendSmsOtpForSignUpUseCase(
    private val repository: MemberRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, SendSmsOtpResponse>(dispatcher) {

    /**
     * The string is forwarded without checks, and any failure from the repository is not caught in
     * this method.
     */
    override suspend fun execute(parameters: String): SendSmsOtpResponse =
        repository.requestSendSmsOtpForSignUp(parameters)
}
