/*
 * Declares two suspend calls for a charge in progress, a remote check and a stop, and exposes a
 * ChargingApiConfig beside them.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRemoteCheckRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRemoteCheckResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoStopChargingRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoStopChargingResponse

interface ChargingProcessApiService {
    /**
     * This property has the same name and type as ChargingApiService.apiConfig, so a class that
     * implements both interfaces meets both with one property.
     */
    val apiConfig: ChargingApiConfig

    suspend fun remoteCheck(request: DoRemoteCheckRequest): DoRemoteCheckResponse
    suspend fun stopCharging(request: DoStopChargingRequest): DoStopChargingResponse
}
