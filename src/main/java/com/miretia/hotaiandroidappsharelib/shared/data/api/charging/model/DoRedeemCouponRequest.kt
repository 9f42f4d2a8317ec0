/*
 * Carries the redeemCode string sent when redeeming a coupon.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class DoRedeemCouponRequest(
    @SerializedName("redeemCode")
    val redeemCode: String
)
