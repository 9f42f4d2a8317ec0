/*
 * Implements ChargingProcessRepository by forwarding each request to the ChargingProcessApiService
 * it is given and returning that service's response unchanged. It does no caching, mapping or
 * error handling, so any exception from the service reaches the caller.
 */
package com.miretia.hotaiandroidappsharelib.shared.data

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.ChargingProcessApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRemoteCheckRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRemoteCheckResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoStopChargingRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoStopChargingResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingProcessRepository

/**
 * The service comes in through the constructor, so any ChargingProcessApiService implementation,
 * including a test fake, can be supplied.
 */
class DefaultChargingProcessRepository(
    private val doRemoteCheckApiService: ChargingProcessApiService
) : ChargingProcessRepository {
    override suspend fun remoteCheck(request: DoRemoteCheckRequest): DoRemoteCheckResponse {
        return doRemoteCheckApiService.remoteCheck(request)
    }

    override suspend fun stopCharging(request: DoStopChargingRequest): DoStopChargingResponse {
        return doRemoteCheckApiService.stopCharging(request)
    }
}
