/*
 * Holds one node record that Gson parses from JSON; each @SerializedName gives the exact,
 * case-sensitive key, such as "node_Id" or "NodeSpeed", so renaming a property leaves its mapping
 * intact.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model

import com.google.gson.annotations.SerializedName

data class KMPTNodeNode(
    @SerializedName("Camera_Count")
    val cameraCount: Int,
    @SerializedName("Lat")
    val lat: Double,
    @SerializedName("Lon")
    val lon: Double,
    @SerializedName("meter")
    val meter: Int,
    @SerializedName("node_Id")
    val nodeId: String,
    @SerializedName("node_Name")
    val nodeName: String,
    @SerializedName("NodeSpeed")
    val nodeSpeed: Int,
    @SerializedName("SectionID")
    val sectionID: String,
    @SerializedName("SpeedTime")
    val speedTime: String
)
