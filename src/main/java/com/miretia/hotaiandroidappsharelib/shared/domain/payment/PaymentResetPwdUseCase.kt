/*
 * Resets the payment password. It forwards an OTP access code, the new password and its
 * confirmation from RequestPaymentResetPwdData to the repository and returns its Boolean result.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.payment

import com.miretia.hotaiandroidappsharelib.model.RequestPaymentResetPwdData
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class PaymentResetPwdUseCase(
    private val repository: PaymentRepository,
    dispatcher: CoroutineDispatcher,
) : UseCase<RequestPaymentResetPwdData, Boolean>(dispatcher) {
    override suspend fun execute(parameters: RequestPaymentResetPwdData): Boolean {
        // All three fields are passed by name without validation or change. The outcome, success
        // or failure, depends only on the repository.
        return repository.resetPwd(
            otpAccessCode = parameters.otpAccessCode,
            pwd = parameters.password,
            confirmedPwd = parameters.confirmPassword
        )
    }
}
