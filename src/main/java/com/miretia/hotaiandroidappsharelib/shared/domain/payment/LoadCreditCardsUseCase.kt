/*
 * Loads the credit card list from the payment repository. It takes no input and passes the
 * dispatcher to the UseCase base class.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.payment

import com.miretia.hotaiandroidappsharelib.model.CreditCard
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class LoadCreditCardsUseCase(
    private val repository: PaymentRepository,
    dispatcher: CoroutineDispatcher,
) : UseCase<Unit, List<CreditCard>>(dispatcher) {

    override suspend fun execute(parameters: Unit): List<CreditCard> {
        // A null list from the repository becomes an empty list, so callers never receive null.
        return repository.loadCreditCardList().orEmpty()
    }
}
