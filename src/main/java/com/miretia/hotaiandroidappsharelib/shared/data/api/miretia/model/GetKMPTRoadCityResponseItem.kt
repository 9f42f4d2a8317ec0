/*
 * Each road-city item pairs an integer read from "result" with the lists read from the keys "Road"
 * and "Route".
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model

import com.google.gson.annotations.SerializedName

data class GetKMPTRoadCityResponseItem(
    @SerializedName("result")
    val result: Int,
    @SerializedName("Road")
    val road: List<KMPTRoadCityRoad>,
    @SerializedName("Route")
    val route: List<KMPTRoadCityRoute>
)
