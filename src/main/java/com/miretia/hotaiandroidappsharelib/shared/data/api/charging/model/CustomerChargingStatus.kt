/*
 * Holds the customer's charging state as Gson reads it from JSON.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * The chargeStatus key is nullable, so an absent status stays apart from a status of zero. The
 * notices key may also be null rather than an empty list.
 */
data class CustomerChargingStatus (
    @SerializedName(value = "hasAcct")
    val hasAcct: Boolean,
    @SerializedName(value = "hasPayment")
    val hasPayment: Boolean,
    @SerializedName(value = "hasCharge")
    val hasCharge: Boolean,
    @SerializedName(value = "chargeStatus")
    val chargeStatus: Int? = null,
    @SerializedName(value = "orderId")
    val orderId: String,
    @SerializedName(value = "notices")
    val notices: ArrayList<NoticeData>?
)
