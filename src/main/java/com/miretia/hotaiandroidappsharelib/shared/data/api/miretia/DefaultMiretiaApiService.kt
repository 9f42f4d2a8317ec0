/*
 * Implements the Miretia API calls on top of BaseMiretiaApiService. Each method picks a
 * MiretiaApiGateway entry, builds a path suffix from the request and sends it through the
 * inherited miretiaRequest or miretiaCamaraRequest helper, then reads the reply body as a String.
 * The road, node, CCTV and camera lookups decode that text into their response model, while the
 * POI insert returns the text as it came. No state is kept here beyond what the constructor passes
 * to the base class, and a new Gson is built on every call.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTCCTVListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTCCTVListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTCameraRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTCameraResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTNodeRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTNodeResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTRoadCityResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTRoadResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.MiretiaDefaultBuilder
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.InsertFBPOIRequest
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import io.ktor.client.call.body

/**
 * Each call fetches the body as text, then parses it with Gson into the declared response type.
 * Parse failures surface as MiretiaApiServiceException.
 */
class DefaultMiretiaApiService(
    apiConfig: MiretiaApiConfig,
    networkUtils: NetworkUtils,
) : BaseMiretiaApiService(apiConfig, networkUtils) {

    /**
     * Passes an empty path suffix, unlike the node, CCTV and camera lookups below, which append an
     * id from the request.
     */
    override suspend fun getKMPTRoad(request: MiretiaDefaultBuilder): GetKMPTRoadResponse {
        val response = miretiaRequest(MiretiaApiGateway.GetKMPTRoad, request, "")
        // Only the parsing sits inside the try. A failure from miretiaRequest or from reading the
        // body reaches the caller as whatever those calls throw, not as
        // MiretiaApiServiceException.
        val text = response.call.body<String>()
        try {
            val typeToken = object : TypeToken<GetKMPTRoadResponse>() {}.type
            return Gson().fromJson(text, typeToken)
        } catch (e: Exception) {
            // If the caught exception has no message, calling toString on the null gives the text
            // "null" as the new message, and the original exception is not attached as a cause.
            throw MiretiaApiServiceException(e.message.toString())
        }
    }

    override suspend fun getKMPTRoadCity(request: MiretiaDefaultBuilder): GetKMPTRoadCityResponse {
        // Uses the fixed suffix "/1" rather than a value taken from the request.
        val response = miretiaRequest(MiretiaApiGateway.GetKMPTRoadCity, request, "/1")
        val text = response.call.body<String>()
        try {
            val typeToken = object : TypeToken<GetKMPTRoadCityResponse>() {}.type
            return Gson().fromJson(text, typeToken)
        } catch (e: Exception) {
            throw MiretiaApiServiceException(e.message.toString())
        }
    }

    override suspend fun getKMPTNode(request: GetKMPTNodeRequest): GetKMPTNodeResponse {
        // The suffix is a slash followed by the request's routeId, so a routeId of 12 gives "/12".
        // This method does not escape the value before putting it in the path.
        val response = miretiaRequest(MiretiaApiGateway.GetKMPTNode, request, "/${request.routeId}")
        val text = response.call.body<String>()
        try {
            val typeToken = object : TypeToken<GetKMPTNodeResponse>() {}.type
            return Gson().fromJson(text, typeToken)
        } catch (e: Exception) {
            throw MiretiaApiServiceException(e.message.toString())
        }
    }

    /**
     * Shares the request type, response type and routeId suffix with getKMPTNode; only the gateway
     * entry differs.
     */
    override suspend fun getKMPTNodeCity(request: GetKMPTNodeRequest): GetKMPTNodeResponse {
        val response =
            miretiaRequest(MiretiaApiGateway.GetKMPTNodeCity, request, "/${request.routeId}")
        val text = response.call.body<String>()
        try {
            val typeToken = object : TypeToken<GetKMPTNodeResponse>() {}.type
            return Gson().fromJson(text, typeToken)
        } catch (e: Exception) {
            throw MiretiaApiServiceException(e.message.toString())
        }
    }

    /**
     * Appends the request's nodeId after a slash, so a nodeId of 7 becomes "/7".
     */
    override suspend fun getKMPTCCTVByNode(request: GetKMPTCCTVListRequest): GetKMPTCCTVListResponse {
        val response =
            miretiaRequest(MiretiaApiGateway.GetKMPTCCTVByNode, request, "/${request.nodeId}")
        val text = response.call.body<String>()
        try {
            val typeToken = object : TypeToken<GetKMPTCCTVListResponse>() {}.type
            return Gson().fromJson(text, typeToken)
        } catch (e: Exception) {
            throw MiretiaApiServiceException(e.message.toString())
        }
    }

    /**
     * Uses the same request, suffix and response type as getKMPTCCTVByNode, but sends to the
     * GetKMPTCCTVByCityNode gateway.
     */
    override suspend fun getKMPTCCTVByCityNode(request: GetKMPTCCTVListRequest): GetKMPTCCTVListResponse {
        val response =
            miretiaRequest(MiretiaApiGateway.GetKMPTCCTVByCityNode, request, "/${request.nodeId}")
        val text = response.call.body<String>()
        try {
            val typeToken = object : TypeToken<GetKMPTCCTVListResponse>() {}.type
            return Gson().fromJson(text, typeToken)
        } catch (e: Exception) {
            throw MiretiaApiServiceException(e.message.toString())
        }
    }

    /**
     * The suffix is a slash followed by the request's cameraId, sent to the GetKMPTCamera gateway
     * entry.
     */
    override suspend fun getKMPTCameraInfo(request: GetKMPTCameraRequest): GetKMPTCameraResponse {
        val response =
            miretiaRequest(MiretiaApiGateway.GetKMPTCamera, request, "/${request.cameraId}")
        val text = response.call.body<String>()
        try {
            val typeToken = object : TypeToken<GetKMPTCameraResponse>() {}.type
            return Gson().fromJson(text, typeToken)
        } catch (e: Exception) {
            throw MiretiaApiServiceException(e.message.toString())
        }
    }

    /**
     * This goes through miretiaCamaraRequest rather than miretiaRequest and returns the raw body
     * unparsed, so it never wraps errors in MiretiaApiServiceException.
     */
    override suspend fun insertFBPOI(request: InsertFBPOIRequest): String {
        val response =
            miretiaCamaraRequest(MiretiaApiGateway.InsertFBPOI, request, "")
        // Returns whatever text the server sends back, including an empty body, with no check of
        // its content here.
        return response.call.body<String>()
    }

}
