package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * 優惠券
 *
 * @property couponId 優惠券ID
 * @property couponName 優惠券名稱
 * @property couponUsed 優惠券用量
 * @property couponExpired 優惠券過期類型
 * @property couponMin 優惠券最小優惠
 * @property couponMax 優惠券最大優惠
 * @property maxDeduct 優惠券最大扣點
 * @property operatorName 業者名稱
 * @property expirationDate 優惠券期限
 * @property rule 優惠券說明
 * @property couponCount 優惠券數量
 */
data class Coupon(
    @SerializedName("couponId") val couponId: String,
    @SerializedName("couponName") val couponName: String,
    @SerializedName("couponUsed") val couponUsed: Int,
    @SerializedName("couponExpired") val couponExpired: Int,
    @SerializedName("couponMin") val couponMin: Int,
    @SerializedName("couponMax") val couponMax: CouponMaxInfo,
    @SerializedName("maxDeduct") val maxDeduct: Int? = null,
    @SerializedName("operatorName") val operatorName: String? = null,
    @SerializedName("expirationDate") val expirationDate: String,
    @SerializedName("rule") val rule: String,
    @SerializedName("couponCount") val couponCount: Int? = null
)
