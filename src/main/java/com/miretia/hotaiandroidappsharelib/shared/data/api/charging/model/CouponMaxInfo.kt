package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * 優惠券最大優惠資訊
 *
 * @property type 類型
 * @property value 數值
 */
data class CouponMaxInfo(
    @SerializedName("type") val type: Int,
    @SerializedName("value") val value: Int
)
