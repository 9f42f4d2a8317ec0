package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model

import com.google.gson.annotations.SerializedName

/**
 * CCTV
 */
data class CCTVB(
    @SerializedName("Camera_ID")
    val cameraID: Int,
    @SerializedName("Camera_Name")
    val cameraName: String,
    @SerializedName("Lat")
    val lat: Double,
    @SerializedName("Lon")
    val lon: Double,
)
