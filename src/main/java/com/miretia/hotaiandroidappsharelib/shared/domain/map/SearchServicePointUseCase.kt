/*
 * Searches service points through TpiMiddleRepository.searchServicePoint with a
 * SearchServicePointParameter. Results share the ServicePoint type returned by
 * GetServicePointUseCase, so both can feed the same display.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.map

import com.miretia.hotaiandroidappsharelib.model.SearchServicePointParameter
import com.miretia.hotaiandroidappsharelib.model.ServicePoint
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class SearchServicePointUseCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<SearchServicePointParameter, List<ServicePoint>>(ioDispatcher) {

    /**
     * Delegates directly, so an empty match list or any exception from the repository reaches the
     * caller without change.
     */
    override suspend fun execute(parameters: SearchServicePointParameter): List<ServicePoint> {
        return tpiMiddleRepository.searchServicePoint(parameters)
    }
}
