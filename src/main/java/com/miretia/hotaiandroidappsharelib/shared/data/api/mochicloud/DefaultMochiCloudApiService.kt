/*
 * Each call fetches one Mochi Cloud resource and decodes its JSON reply. It builds a request
 * description with buildRequest from the base class, sends it through mochiCloudRequest, reads the
 * whole body as text, and decodes it with a fresh Gson into the declared response model. The three
 * GET lookups define their route inline and pass one filter parameter. Gas prices reuse a
 * predefined gateway entry. The two parking calls forward a caller-supplied token to
 * mochiCloudRequest, while the others call it without one.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetGasPriceInfoResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetLicensePlatesRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetLicensePlatesResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetParkingRecordsRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetParkingRecordsResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetUserRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetUsersResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetParkingInfoResponseItem
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod

/**
 * The config and network helper go straight to the base class; this class keeps no fields of its
 * own and creates a new Gson for every call.
 */
class DefaultMochiCloudApiService(apiConfig: MochiCloudApiConfig, networkUtils: NetworkUtils) :
    BaseMochiCloudApiService(apiConfig, networkUtils) {
    override suspend fun getUsers(getUserRequest: GetUserRequest): GetUsersResponse {
        // The TypeToken captures the exact target type for Gson; a body that is not valid JSON for
        // this shape makes fromJson throw.
        val type = object : TypeToken<GetUsersResponse>() {}.type
        // An anonymous Api object fixes GET on the "users" route, and the caller's mobile number
        // is sent as the mobile_eq parameter.
        val request = buildRequest(object : MochiCloudGatewayApi.Api {
            override val method: HttpMethod
                get() = HttpMethod.Get
            override val route: String
                get() = "users"
        }, parameters = mutableMapOf("mobile_eq" to getUserRequest.mobileEq))
        // No token is passed here, so any authentication is whatever mochiCloudRequest applies by
        // default.
        val response = mochiCloudRequest(request)
        val body = response.bodyAsText()
        return Gson().fromJson<GetUsersResponse>(body, type)
    }

    override suspend fun getLicensePlates(getLicensePlatesRequest: GetLicensePlatesRequest): GetLicensePlatesResponse {
        val type = object : TypeToken<GetLicensePlatesResponse>() {}.type
        // Same pattern as getUsers, filtered by user_id_eq instead.
        val request = buildRequest(object : MochiCloudGatewayApi.Api {
            override val method: HttpMethod
                get() = HttpMethod.Get
            override val route: String
                get() = "license_plates"
        }, parameters = mutableMapOf("user_id_eq" to getLicensePlatesRequest.userIdEq))
        val response = mochiCloudRequest(request)
        val body = response.bodyAsText()
        return Gson().fromJson<GetLicensePlatesResponse>(body, type)
    }

    override suspend fun getParkingRecords(
        getParkingRecordsRequest: GetParkingRecordsRequest,
        token: String
    ): GetParkingRecordsResponse {
        val type = object : TypeToken<GetParkingRecordsResponse>() {}.type
        val request = buildRequest(object : MochiCloudGatewayApi.Api {
            override val method: HttpMethod
                get() = HttpMethod.Get
            override val route: String
                get() = "parking_records"
        }, parameters = mutableMapOf("user_id" to getParkingRecordsRequest.userId))
        // The caller's token goes to mochiCloudRequest, unlike the user and plate lookups.
        val response = mochiCloudRequest(request, token)
        val body = response.bodyAsText()
        return Gson().fromJson<GetParkingRecordsResponse>(body, type)
    }

    override suspend fun getGasPriceInfo(): GetGasPriceInfoResponse {
        val type = object : TypeToken<GetGasPriceInfoResponse>() {}.type
        // Uses the predefined gateway entry directly, with no parameters.
        val request = buildRequest(MochiCloudGatewayApi.GetGasPriceInfo)
        val response = mochiCloudRequest(request)
        val body = response.bodyAsText()
        return Gson().fromJson<GetGasPriceInfoResponse>(body, type)
    }

    override suspend fun getParkinkingInfoById(
        id: String,
        token: String
    ): GetParkingInfoResponseItem {
        val type = object : TypeToken<GetParkingInfoResponseItem>() {}.type
        // The parking id is appended directly to the base route
        val request = buildRequest(object : MochiCloudGatewayApi.Api {
            override val method: HttpMethod
                get() = HttpMethod.Post
            override val route: String
                get() = MochiCloudGatewayApi.GetParkingInfoById.route + id
        })

        val response = mochiCloudRequest(request, token)
        val body = response.bodyAsText()
        return Gson().fromJson<GetParkingInfoResponseItem>(body, type)
    }
}
