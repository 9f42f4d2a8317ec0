/*
 * Loads exchange point records and reports whether more can be loaded, packing both into one
 * ExchangePointRecordsResult. Arguments are evaluated left to right, so the fetch runs before the
 * load-more query.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.point

import com.miretia.hotaiandroidappsharelib.model.ExchangePointRecordsResult
import com.miretia.hotaiandroidappsharelib.model.GetPointRecordsParameter
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetExchangeRecordsUseCase(
    private val repository: PointRepository,
    ioDispatcher: CoroutineDispatcher,
) : UseCase<GetPointRecordsParameter, ExchangePointRecordsResult>(ioDispatcher) {
    override suspend fun execute(parameters: GetPointRecordsParameter): ExchangePointRecordsResult {
        // isInit and isNextInterval pass through unchanged; swapping these two calls would read
        // canExchangePointRecordLoadMore before the fetch has run.
        return ExchangePointRecordsResult(
            repository.fetchExchangePointRecords(
                parameters.isInit,
                parameters.isNextInterval
            ),
            repository.canExchangePointRecordLoadMore()
        )
    }
}
