/*
 * One entry of the Route array in KMPTRoadListItem; road_Id, route_Id and type are strings.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model

import com.google.gson.annotations.SerializedName

data class KMPTRoadRoute(
    @SerializedName("road_Id")
    val roadId: String,
    @SerializedName("route_Id")
    val routeId: String,
    @SerializedName("type")
    val type: String
)
