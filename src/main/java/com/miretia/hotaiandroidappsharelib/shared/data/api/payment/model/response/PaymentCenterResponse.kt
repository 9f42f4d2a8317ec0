/*
 * Generic Gson envelope holding a numeric code, a success flag, an untyped error and data typed by
 * T.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response

import com.google.gson.annotations.SerializedName

data class PaymentCenterResponse<T>(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: T,
    @SerializedName("error")
    val error: Any?,
    @SerializedName("success")
    val success: Boolean
)
