package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

/**
 * Gson body for redeeming a coupon. Every field is a non-null string, sent under a key identical
 * to its property name.
 */
data class UseCouponRequest(
    @SerializedName("bccd") val bccd: String,
    @SerializedName("mobile") val mobile: String,
    @SerializedName("oneId") val oneId: String,
    @SerializedName("tddt") val tddt: String,
    @SerializedName("trsno") val trsno: String,
    @SerializedName("tdtm") val tdtm: String
)
