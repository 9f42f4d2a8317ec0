/*
 * Serves Miretia road, node, CCTV and camera lookups and point-of-interest reports by forwarding
 * to MiretiaApiService. Each lookup passes its request through unchanged and returns the response
 * as is. Reporting flattens ReportPointOfInterestParameters into an InsertFBPOIRequest, copying
 * app identity fields from the caller's MiretiaDefaultBuilder, and reduces the service's string
 * reply to a Boolean. No state is kept between calls, so calls may come in any order.
 */
package com.miretia.hotaiandroidappsharelib.shared.data

import com.miretia.hotaiandroidappsharelib.model.ReportPointOfInterestParameters
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.MiretiaApiService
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
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MiretiaRepository

/**
 * Thin pass-through to MiretiaApiService; only reportPointOfInterest builds its own request and
 * interprets the reply.
 */
class DefaultMiretiaRepository(private val miretiaApiService: MiretiaApiService) : MiretiaRepository {
    override suspend fun getKMPTRoad(request: MiretiaDefaultBuilder): GetKMPTRoadResponse {
        return miretiaApiService.getKMPTRoad(request)
    }

    /**
     * Takes the same MiretiaDefaultBuilder as getKMPTRoad; only the service endpoint differs.
     */
    override suspend fun getKMPTRoadCity(request: MiretiaDefaultBuilder): GetKMPTRoadCityResponse {
        return miretiaApiService.getKMPTRoadCity(request)
    }

    override suspend fun getKMPTNode(request: GetKMPTNodeRequest): GetKMPTNodeResponse {
        return miretiaApiService.getKMPTNode(request)
    }

    /**
     * Shares request and response types with getKMPTNode, so the caller picks the city variant by
     * the method alone.
     */
    override suspend fun getKMPTNodeCity(request: GetKMPTNodeRequest): GetKMPTNodeResponse {
        return miretiaApiService.getKMPTNodeCity(request)
    }

    override suspend fun getKMPTCCTVByNode(request: GetKMPTCCTVListRequest): GetKMPTCCTVListResponse {
        return miretiaApiService.getKMPTCCTVByNode(request)
    }

    /**
     * Like getKMPTCCTVByNode, reusing GetKMPTCCTVListRequest and GetKMPTCCTVListResponse for the
     * city-node endpoint.
     */
    override suspend fun getKMPTCCTVByCityNode(request: GetKMPTCCTVListRequest): GetKMPTCCTVListResponse {
        return miretiaApiService.getKMPTCCTVByCityNode(request)
    }

    override suspend fun getKMPTCameraInfo(request: GetKMPTCameraRequest): GetKMPTCameraResponse {
        return miretiaApiService.getKMPTCameraInfo(request)
    }

    override suspend fun reportPointOfInterest(parameters: ReportPointOfInterestParameters): Boolean {
        val cityName = parameters.cityName
        val townName = parameters.townName
        val shopName = parameters.name
        val shopPhone = parameters.tel
        val address = parameters.address
        val latitude = parameters.lat
        val longitude = parameters.lng
        // Joins the type's str and the shop name with an underscore: a type str of "A" and a name
        // of "B" give "A_B", so the name is sent both here and as shopName.
        val poiType = parameters.type.str + "_" + parameters.name
        val poiSubType = parameters.type.id
        val memo = parameters.remarks
        val email = parameters.mail
        val image1 = parameters.image1EncodedString
        val image2 = parameters.image2EncodedString
        val image3 = parameters.image3EncodedString
        // Inside run, dxidApp, userNameApp, deviceTypeApp, packageNameApp and gatewayTokenApp
        // resolve to the builder's properties; the arguments are positional, so this order must
        // match InsertFBPOIRequest's constructor exactly.
        val miretiaPara = parameters.miretiaDefaultBuilder.run {
            InsertFBPOIRequest(
                address,
                cityName,
                poiType,
                image1,
                image2,
                image3,
                memo,
                latitude,
                longitude,
                poiSubType,
                email,
                shopName,
                shopPhone,
                townName,
                dxidApp,
                userNameApp,
                deviceTypeApp,
                packageNameApp,
                gatewayTokenApp,
            )
        }

        // Uppercasing makes the check case-insensitive: "true" or "True" gives true, and any other
        // reply, including an empty or space-padded one, gives false.
        val responseStr = miretiaApiService.insertFBPOI(miretiaPara).uppercase()
        return responseStr == "TRUE"
    }
}
