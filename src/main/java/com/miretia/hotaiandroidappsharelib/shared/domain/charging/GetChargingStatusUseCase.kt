/*
 * Wraps ChargingRepository.getChargingStatus as a UseCase. It reads an order's status once per
 * execute and does no polling of its own.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetChargingStatusRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetChargingStatusResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The progress of a charging order. Passes the request straight to the repository.
 */
class GetChargingStatusUseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<GetChargingStatusRequest, GetChargingStatusResponse>(ioDispatcher) {

    /**
     * Repeated status checks mean repeated execute calls. The response and any exception come
     * straight from the repository.
     */
    override suspend fun execute(parameters: GetChargingStatusRequest): GetChargingStatusResponse {
        return repository.getChargingStatus(parameters)
    }
}
