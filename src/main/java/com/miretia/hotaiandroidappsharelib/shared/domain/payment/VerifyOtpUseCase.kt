/*
 * Checks an OTP string through the repository and returns a VerifyOtpResult.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.payment

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class VerifyOtpUseCase(
    private val repository: PaymentRepository,
    dispatcher: CoroutineDispatcher,
) : UseCase<String, VerifyOtpResult>(dispatcher) {
    override suspend fun execute(parameters: String): VerifyOtpResult {
        // The raw input string is passed straight on, and the repository alone builds Success or
        // Fail.
        return repository.verifyOtp(parameters)
    }
}
