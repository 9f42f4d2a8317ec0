/*
 * Holds one road link as four strings, each read by Gson from the JSON key in its SerializedName,
 * such as NodeID into nodeID.
 */
package com.miretia.toyota.citydriver.official.ui.realtime

import com.google.gson.annotations.SerializedName

data class RoadLink(
    @SerializedName("NodeData")
    val nodeData: String,
    @SerializedName("NodeID")
    val nodeID: String,
    @SerializedName("RoadData")
    val roadData: String,
    @SerializedName("RoadName")
    val roadName: String
)
