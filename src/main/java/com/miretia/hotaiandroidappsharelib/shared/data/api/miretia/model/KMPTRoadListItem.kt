/*
 * Pairs a result string with Road and Route arrays, parsed as KMPTRoadRoad and KMPTRoadRoute
 * lists.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model

import com.google.gson.annotations.SerializedName

data class KMPTRoadListItem(
    @SerializedName("Road")
    val road: List<KMPTRoadRoad>,
    @SerializedName("Route")
    val route: List<KMPTRoadRoute>,
    @SerializedName("result")
    val result: String
)
