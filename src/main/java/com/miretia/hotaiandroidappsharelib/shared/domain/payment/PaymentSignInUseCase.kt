/*
 * Signs in to payment with the password from RequestPaymentSignInData and returns a
 * PaymentSignInResult from the repository.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.payment

import com.miretia.hotaiandroidappsharelib.model.PaymentSignInResult
import com.miretia.hotaiandroidappsharelib.model.RequestPaymentSignInData
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class PaymentSignInUseCase(
    private val repository: PaymentRepository,
    dispatcher: CoroutineDispatcher,
) : UseCase<RequestPaymentSignInData, PaymentSignInResult>(
    dispatcher
) {
    override suspend fun execute(parameters: RequestPaymentSignInData): PaymentSignInResult {
        // A null answer from the repository is mapped to PaymentSignInResult.Fail, so callers
        // always get a result to branch on. The request field is read as Password, capitalised as
        // declared.
        return repository.signIn(password = parameters.Password) ?: PaymentSignInResult.Fail
    }
}
