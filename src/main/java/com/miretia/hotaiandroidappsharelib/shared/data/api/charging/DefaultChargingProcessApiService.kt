/*
 * Implements the stop-charging and remote-status-check calls on top of the base charging service.
 * Each call sends its request through the inherited chargingRequest with the matching ChargingApi
 * entry. It then reads the reply body as raw text and lets Gson turn that text into the typed
 * response.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRemoteCheckRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRemoteCheckResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoStopChargingRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoStopChargingResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import io.ktor.client.call.body

class DefaultChargingProcessApiService(apiConfig: ChargingApiConfig, oauthApiService: IOauthApiService, networkUtils: NetworkUtils) :
    BaseChargingProcessApiService(apiConfig, oauthApiService, networkUtils) {
    /**
     * 停止充電 Api
     * @param request
     * @return 回應結果
     */
    override suspend fun stopCharging(request: DoStopChargingRequest): DoStopChargingResponse {
        val response = chargingRequest(ChargingApi.DoStopCharging, request)
        // The body is read outside the try, so an error while reading it reaches the caller
        // unchanged rather than as ChargingApiServiceException.
        val responseJson = response.call.body<String>()

        return try {
            val gson = Gson()
            val type = object : TypeToken<DoStopChargingResponse>() {}.type
            gson.fromJson(responseJson, type)
        } catch (e: Exception) {
            // Any parse error is rethrown as ChargingApiServiceException. If the cause has no
            // message, that text becomes the string "null".
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /**
     * 充電遠端狀態檢查 Api
     * @param request
     * @return 回應結果
     */
    override suspend fun remoteCheck(request: DoRemoteCheckRequest): DoRemoteCheckResponse {
        val response = chargingRequest(ChargingApi.DoRemoteCheck, request)
        val responseJson = response.call.body<String>()

        return try {
            val gson = Gson()
            // Same parsing as in stopCharging; only the target type differs.
            val type = object : TypeToken<DoRemoteCheckResponse>() {}.type
            gson.fromJson(responseJson, type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }
}
