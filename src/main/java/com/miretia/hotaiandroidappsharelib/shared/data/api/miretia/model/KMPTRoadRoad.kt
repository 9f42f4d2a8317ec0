/*
 * One entry of the Road array in KMPTRoadListItem, holding id, name and road_Id strings.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model

import com.google.gson.annotations.SerializedName

data class KMPTRoadRoad(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("road_Id")
    val roadId: String
)
