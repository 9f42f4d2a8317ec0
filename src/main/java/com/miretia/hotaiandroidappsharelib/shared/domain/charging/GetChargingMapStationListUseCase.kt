/*
 * Wraps ChargingRepository.getChargingMapStationList as a UseCase that holds only the repository.
 * The dispatcher goes to the superclass.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetChargingMapListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetChargingMapListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The charging stations of the map. Passes the request straight to the repository.
 */
class GetChargingMapStationListUseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<GetChargingMapListRequest, GetChargingMapListResponse>(ioDispatcher) {

    /**
     * The station list is returned as the repository builds it. No sorting, paging or caching
     * happens in this class, so each execute makes a new repository call.
     */
    override suspend fun execute(parameters: GetChargingMapListRequest): GetChargingMapListResponse {
        return repository.getChargingMapStationList(parameters)
    }
}
