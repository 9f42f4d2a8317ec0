/*
 * Models the coupon-redemption reply: the same status envelope keys as the other responses, with a
 * Coupon payload under "data".
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * The envelope fields and their JSON keys match DoContactCustServiceResponse exactly; only the
 * data type differs.
 */
data class DoRedeemCouponResponse(
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("isSuccessfuleGrabData")
    val isSuccessfuleGrabData: Boolean,
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("errorMessage")
    val errorMessage: String,
    @SerializedName("durations")
    val durations: Int? = null,
    @SerializedName("data")
    val data: Coupon
)
