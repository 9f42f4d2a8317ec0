/*
 * Declares the suspend calls a MochiCloud client must implement. Each call takes either a request
 * model or plain strings, and returns a typed response model. Callers pass the token string
 * themselves to the parking info and parking record calls, while the user and license plate calls
 * take only a request model.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud

import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetGasPriceInfoResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetLicensePlatesRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetLicensePlatesResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetParkingRecordsRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetParkingRecordsResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetUserRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetUsersResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetParkingInfoResponseItem

interface MochiCloudApiService {

    @Throws(NoNetworkException::class)
    suspend fun getToken(): Boolean

    /**
     * The response type is imported from the tpi.middle model package, not from the mochicloud
     * model package.
     */
    suspend fun getParkinkingInfoById(id: String, token: String): GetParkingInfoResponseItem

    suspend fun getUsers(getMochiCloudUserRequest: GetUserRequest): GetUsersResponse

    suspend fun getLicensePlates(getLicensePlatesRequest: GetLicensePlatesRequest): GetLicensePlatesResponse

    suspend fun getParkingRecords(getParkingRecordsRequest: GetParkingRecordsRequest, token: String): GetParkingRecordsResponse

    suspend fun getGasPriceInfo(): GetGasPriceInfoResponse
}
