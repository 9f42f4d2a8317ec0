/*
 * Hands a sign-up SMS OTP code to the member repository and returns the string that
 * fetchSmsOtpIdForSignUp gives back.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.signUp

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class VerifySmsOtpCodeForSignUpUseCase(
    private val repository: MemberRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, String>(dispatcher) {

    /**
     * Input and output are both plain strings, so the compiler cannot tell the code from the
     * returned value.
     */
    override suspend fun execute(parameters: String): String =
        repository.fetchSmsOtpIdForSignUp(parameters)
}
