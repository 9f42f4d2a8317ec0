/*
 * Asks the payment repository to start adding a card for the String parameter and returns the
 * String it gives back.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.payment

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Call trigger add a new card data source
 */
class GetUrlForAddCardUseCase(
    private val paymentRepository: PaymentRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<String, String>(ioDispatcher) {

    /**
     * orEmpty turns a null from addCard into an empty String, so callers never get null.
     */
    override suspend fun execute(parameters: String): String =
        paymentRepository.addCard(parameters).orEmpty()
}
