/*
 * Fetches the user's CreditCard list from the payment repository in one call, with the given
 * dispatcher handed to the UseCase base class.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.payment

import com.miretia.hotaiandroidappsharelib.model.CreditCard
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetCreditCardsUseCase(
    private val repository: PaymentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, List<CreditCard>>(dispatcher) {
    /**
     * The repository's list is returned directly, with no sorting or filtering here.
     */
    override suspend fun execute(parameters: Unit): List<CreditCard> = repository.fetchCreditCardList()
}
