/*
 * Verifies an SMS OTP for an account change by passing the VerifySmsOtpForAccountChangeParameters
 * object unchanged to MemberRepository.verifySmsOtpForAccountChange; Unit is returned, so the
 * outcome shows only in whether the call completes.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.member

import com.miretia.hotaiandroidappsharelib.model.VerifySmsOtpForAccountChangeParameters
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class VerifySmsOtpCodeForAccountChangeUseCase(
    private val repository: MemberRepository,
    dispatcher: CoroutineDispatcher
): UseCase<VerifySmsOtpForAccountChangeParameters, Unit>(dispatcher) {
    override suspend fun execute(parameters: VerifySmsOtpForAccountChangeParameters) {
        repository.verifySmsOtpForAccountChange(parameters)
    }
}
