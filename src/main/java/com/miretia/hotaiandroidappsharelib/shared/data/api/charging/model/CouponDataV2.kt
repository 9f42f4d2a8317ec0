/*
 * Gson maps a coupon list response into the total record count and an optional list of CouponV2
 * entries.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class CouponDataV2(
    @SerializedName("dataCount") val dataCount: Int,
    @SerializedName("coupons") val coupons: List<CouponV2>? = null
)
