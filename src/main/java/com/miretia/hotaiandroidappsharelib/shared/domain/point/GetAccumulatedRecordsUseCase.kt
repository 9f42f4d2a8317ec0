/*
 * Loads accumulated point records and reports whether more can be loaded, packing both into one
 * AccumulatedPointRecordsResult. The two repository calls run in argument order: the fetch runs
 * first, then the load-more query, so the flag reflects the repository's state after that fetch.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.point

import com.miretia.hotaiandroidappsharelib.model.AccumulatedPointRecordsResult
import com.miretia.hotaiandroidappsharelib.model.GetPointRecordsParameter
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetAccumulatedRecordsUseCase(
    private val repository: PointRepository,
    ioDispatcher: CoroutineDispatcher,
) : UseCase<GetPointRecordsParameter, AccumulatedPointRecordsResult>(ioDispatcher) {
    override suspend fun execute(parameters: GetPointRecordsParameter): AccumulatedPointRecordsResult {
        // isInit and isNextInterval pass through unchanged, and the repository decides how they
        // affect paging; reordering these two calls could return a flag computed before the fetch.
        return AccumulatedPointRecordsResult(
            repository.fetchAccumulatedPointRecords(
                parameters.isInit,
                parameters.isNextInterval
            ),
            repository.canAccumulatedPointRecordLoadMore()
        )
    }
}
