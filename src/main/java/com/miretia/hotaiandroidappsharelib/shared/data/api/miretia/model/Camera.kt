/*
 * One camera record whose @SerializedName keys tell Gson which JSON field fills each property.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model

import com.google.gson.annotations.SerializedName

data class Camera(
    @SerializedName("DC_Image")
    val dCImage: String,
    @SerializedName("DC_RecordTime")
    val dCRecordTime: String,
    @SerializedName("DC_Type")
    val dCType: Int,
    @SerializedName("DC_Url")
    val dCUrl: String,
)
