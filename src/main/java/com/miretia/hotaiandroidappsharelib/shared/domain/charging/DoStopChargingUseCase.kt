/*
 * Wraps stopCharging as a UseCase. Unlike most of the charging use cases beside it, it depends on
 * ChargingProcessRepository rather than ChargingRepository, as DoRemoteCheckUseCase also does.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoStopChargingRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoStopChargingResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingProcessRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Stops the running charging session. Passes the request straight to the repository.
 */
class DoStopChargingUseCase(
    private val repository: ChargingProcessRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<DoStopChargingRequest, DoStopChargingResponse>(ioDispatcher) {

    /**
     * Whatever stopCharging returns or throws is what execute returns or throws. This class keeps
     * no session state between calls.
     */
    override suspend fun execute(parameters: DoStopChargingRequest): DoStopChargingResponse {
        return repository.stopCharging(parameters)
    }
}
