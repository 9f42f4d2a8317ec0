package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * 優惠券列表資訊
 *
 * @property dataCount 資料總筆數
 * @property coupons 優惠券列表
 */
data class CouponData(
    @SerializedName("dataCount") val dataCount: Int,
    @SerializedName("coupons") val coupons: List<Coupon>? = null
)
