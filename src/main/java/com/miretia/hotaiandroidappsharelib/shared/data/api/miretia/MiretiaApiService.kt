/*
 * Declares the Miretia road, node, camera and CCTV calls plus a POI insert. Each call takes a
 * request model and returns a response type. Node calls share one request/response pair, and CCTV
 * calls share another. Implementations also expose the configuration they run with through
 * apiConfig.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia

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

/**
 * Calls suspend, so they must run from a coroutine. Node, CCTV and camera calls each take their
 * own request model; the road calls take only MiretiaDefaultBuilder.
 */
interface MiretiaApiService {
    /**
     * Every implementation must supply this configuration object.
     */
    val apiConfig: MiretiaApiConfig

    suspend fun getKMPTNodeCity(request: GetKMPTNodeRequest): GetKMPTNodeResponse

    /**
     * Same request and response types as getKMPTNodeCity; only the call differs.
     */
    suspend fun getKMPTNode(request: GetKMPTNodeRequest): GetKMPTNodeResponse

    suspend fun getKMPTRoadCity(request: MiretiaDefaultBuilder): GetKMPTRoadCityResponse

    /**
     * Same MiretiaDefaultBuilder input as getKMPTRoadCity, but returns GetKMPTRoadResponse.
     */
    suspend fun getKMPTRoad(request: MiretiaDefaultBuilder): GetKMPTRoadResponse

    suspend fun getKMPTCameraInfo(request: GetKMPTCameraRequest): GetKMPTCameraResponse

    suspend fun getKMPTCCTVByNode(request: GetKMPTCCTVListRequest): GetKMPTCCTVListResponse

    /**
     * Same request and list response as getKMPTCCTVByNode.
     */
    suspend fun getKMPTCCTVByCityNode(request: GetKMPTCCTVListRequest): GetKMPTCCTVListResponse

    /**
     * Returns a plain String rather than a response model.
     */
    suspend fun insertFBPOI(request: InsertFBPOIRequest): String
}
