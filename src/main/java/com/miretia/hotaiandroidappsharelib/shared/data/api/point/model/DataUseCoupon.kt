/*
 * Gson-mapped record of four JSON fields: two integer point amounts, a oneid string and a traceNo
 * string.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

data class DataUseCoupon(
    @SerializedName("addPoint")
    val addPoint: Int,
    @SerializedName("oneid")
    val oneid: String,
    @SerializedName("point")
    val point: Int,
    @SerializedName("traceNo")
    val traceNo: String
)
