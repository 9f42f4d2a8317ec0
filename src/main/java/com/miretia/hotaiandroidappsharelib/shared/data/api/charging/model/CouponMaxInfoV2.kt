/*
 * Gson maps a coupon's maximum-discount entry into a type code and its numeric value.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class CouponMaxInfoV2(
    @SerializedName("type") val type: Int,
    @SerializedName("value") val value: Int
)
