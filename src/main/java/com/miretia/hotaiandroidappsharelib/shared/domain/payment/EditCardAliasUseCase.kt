/*
 * Updates a card alias by passing an EditCardAliasData object straight to the payment repository,
 * with the given dispatcher handed to the UseCase base class.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.payment

import com.miretia.hotaiandroidappsharelib.model.EditCardAliasData
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Call Update alias API from remote data source
 */
class EditCardAliasUseCase(
    private val paymentRepository: PaymentRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<EditCardAliasData, Boolean>(ioDispatcher) {

    /**
     * The EditCardAliasData object is forwarded as is, without checks, and the repository's
     * Boolean is the result.
     */
    override suspend fun execute(parameters: EditCardAliasData): Boolean =
        paymentRepository.editCardAlias(parameters)
}
