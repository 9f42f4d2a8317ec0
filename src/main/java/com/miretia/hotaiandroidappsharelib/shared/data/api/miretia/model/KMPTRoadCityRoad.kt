/*
 * Gson-mapped city road record; its JSON keys are lower-case "road_id" and "s_id", unlike
 * "road_Id" in KMPTRoadRoad.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model

import com.google.gson.annotations.SerializedName

data class KMPTRoadCityRoad(
    @SerializedName("cityid")
    val cityid: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("road_id")
    val roadId: String,
    @SerializedName("s_id")
    val sId: String
)
