/*
 * Loads the list of ConsumptionRecord items from the payment repository in one call and returns it
 * unfiltered, with the given dispatcher handed to the UseCase base class.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.payment

import com.miretia.hotaiandroidappsharelib.model.ConsumptionRecord
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Call Get consumption records API from remote data source
 */
class GetConsumptionRecordsUseCase(
    private val paymentRepository: PaymentRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, List<ConsumptionRecord>>(ioDispatcher) {

    /**
     * Order and contents of the list are exactly what the repository returns.
     */
    override suspend fun execute(parameters: Unit): List<ConsumptionRecord> =
        paymentRepository.getConsumptionRecordList()
}
