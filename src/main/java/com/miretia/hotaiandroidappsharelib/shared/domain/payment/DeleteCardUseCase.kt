/*
 * Deletes a card by forwarding the Int parameter to the payment repository and returning its
 * Boolean, with the dispatcher handed to the UseCase base class.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.payment

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Call Delete credit card API from remote data source
 */
class DeleteCardUseCase(
    private val paymentRepository: PaymentRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Int, Boolean>(ioDispatcher) {

    /**
     * No range or zero check happens here, so any validation of the Int is the repository's.
     */
    override suspend fun execute(parameters: Int): Boolean =
        paymentRepository.deleteCard(parameters)
}
