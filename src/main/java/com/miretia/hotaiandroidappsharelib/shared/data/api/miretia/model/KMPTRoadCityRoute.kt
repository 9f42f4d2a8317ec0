/*
 * Gson-mapped city route record; unlike KMPTRoadRoute, its road_id key is parsed as an Int.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model

import com.google.gson.annotations.SerializedName

data class KMPTRoadCityRoute(
    @SerializedName("road_id")
    val roadId: Int,
    @SerializedName("route_id")
    val routeId: String,
    @SerializedName("type")
    val type: String
)
