/*
 * Retrieves ServicePoint entries for a GetServicePointParameter from TpiMiddleRepository.
 * SearchServicePointUseCase returns the same element type from a search-style parameter.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.map

import com.miretia.hotaiandroidappsharelib.model.GetServicePointParameter
import com.miretia.hotaiandroidappsharelib.model.ServicePoint
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetServicePointUseCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<GetServicePointParameter, List<ServicePoint>>(ioDispatcher) {

    /**
     * Delegates directly, so an empty list or an exception from the repository reaches the caller
     * unchanged.
     */
    override suspend fun execute(parameters: GetServicePointParameter): List<ServicePoint> {
        return tpiMiddleRepository.getServicePoint(parameters)
    }
}
