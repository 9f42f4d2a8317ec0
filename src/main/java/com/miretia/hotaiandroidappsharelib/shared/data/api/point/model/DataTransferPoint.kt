/*
 * Result of a point transfer, mapped by Gson from the JSON key named in each @SerializedName.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

/**
 * Dates and traceNo are kept as raw strings.
 */
data class DataTransferPoint(
    @SerializedName("expireDate") val expireDate: String,
    @SerializedName("expirePoint") val expirePoint: Int,
    @SerializedName("moveOutPoint") val moveOutPoint: Int,
    @SerializedName("oneid") val oneid: String,
    @SerializedName("point") val point: Int,
    @SerializedName("traceNo") val traceNo: String
)
