/*
 * Declares two suspend calls for a charging session, a remote check and a stop. Each takes one
 * request model and returns its paired response model.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.repositories

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRemoteCheckRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRemoteCheckResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoStopChargingRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoStopChargingResponse

interface ChargingProcessRepository {
    /**
     * Like every member here, it can only be called from a coroutine or another suspend function.
     */
    suspend fun remoteCheck(request: DoRemoteCheckRequest): DoRemoteCheckResponse

    //stop charging
    suspend fun stopCharging(request: DoStopChargingRequest): DoStopChargingResponse

}
