/*
 * Starts the quick bind card flow by sending QuickBindCardParameters to the payment repository and
 * returning its QuickBindCardResult, with the given dispatcher handed to the UseCase base class.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.payment

import com.miretia.hotaiandroidappsharelib.model.QuickBindCardParameters
import com.miretia.hotaiandroidappsharelib.model.QuickBindCardResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Call Trigger quick bind card API from remote data source
 */
class GetDataForQuickBindCardUseCase(
    private val paymentRepository: PaymentRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<QuickBindCardParameters, QuickBindCardResult>(ioDispatcher) {

    /**
     * Parameters pass through unchanged, and the repository's quickBindCard result is returned
     * without further processing.
     */
    override suspend fun execute(parameters: QuickBindCardParameters): QuickBindCardResult =
        paymentRepository.quickBindCard(parameters)
}
