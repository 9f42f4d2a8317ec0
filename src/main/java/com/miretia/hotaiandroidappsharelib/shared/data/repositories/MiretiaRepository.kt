/*
 * Declares suspend lookups for road, node, camera and CCTV data, plus a point-of-interest report
 * that returns a Boolean. The node and city-node lookups share one request and response type, and
 * the two CCTV lookups share another pair. A single request object can therefore feed either
 * variant of a pair, and only the method chosen decides which lookup runs.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.repositories

import com.miretia.hotaiandroidappsharelib.model.ReportPointOfInterestParameters
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTCCTVListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTCCTVListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTCameraRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTCameraResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTNodeRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTNodeResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTRoadCityResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTRoadResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.MiretiaDefaultBuilder

interface MiretiaRepository {
    suspend fun reportPointOfInterest(parameters: ReportPointOfInterestParameters): Boolean

    suspend fun getKMPTNode(request: GetKMPTNodeRequest): GetKMPTNodeResponse
    /**
     * Has the same signature as getKMPTNode apart from its name, so an implementation can route
     * the two calls the wrong way without any compile error.
     */
    suspend fun getKMPTNodeCity(request: GetKMPTNodeRequest): GetKMPTNodeResponse
    /**
     * Both road lookups take MiretiaDefaultBuilder rather than a dedicated request, yet return
     * different response types.
     */
    suspend fun getKMPTRoad(request: MiretiaDefaultBuilder): GetKMPTRoadResponse
    suspend fun getKMPTRoadCity(request: MiretiaDefaultBuilder): GetKMPTRoadCityResponse
    suspend fun getKMPTCameraInfo(request: GetKMPTCameraRequest): GetKMPTCameraResponse
    suspend fun getKMPTCCTVByCityNode(request: GetKMPTCCTVListRequest): GetKMPTCCTVListResponse
    /**
     * Has the same types as getKMPTCCTVByCityNode, so only the method name selects between them.
     */
    suspend fun getKMPTCCTVByNode(request: GetKMPTCCTVListRequest): GetKMPTCCTVListResponse
}
