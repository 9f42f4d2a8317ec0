/*
 * Request body for a coupon list query: every filter and paging field is nullable with a null
 * default, so callers set only the criteria they need.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class GetCouponListRequest(
    @SerializedName("couponUsed")
    val couponUsed: Int? = null,
    @SerializedName("couponExpired")
    val couponExpired: Int? = null,
    @SerializedName("operatorNames")
    val operatorNames: List<String>? = null,
    @SerializedName("pageSize")
    val pageSize: Int? = null,
    @SerializedName("pageNumber")
    val pageNumber: Int? = null,
)
