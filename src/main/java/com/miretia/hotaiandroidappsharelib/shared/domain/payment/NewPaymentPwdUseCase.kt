/*
 * Sets a new payment password. It forwards the password and its confirmation from
 * RequestPaymentNewPwdData to the repository and returns the repository's Boolean unchanged.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.payment

import com.miretia.hotaiandroidappsharelib.model.RequestPaymentNewPwdData
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class NewPaymentPwdUseCase(
    private val repository: PaymentRepository,
    dispatcher: CoroutineDispatcher,
) : UseCase<RequestPaymentNewPwdData, Boolean>(dispatcher) {
    override suspend fun execute(parameters: RequestPaymentNewPwdData): Boolean {
        // Both values are passed by name exactly as given. No check that the two match is made in
        // this class.
        return repository.newPwd(
            pwd = parameters.password,
            confirmedPwd = parameters.confirmPassword
        )
    }
}
