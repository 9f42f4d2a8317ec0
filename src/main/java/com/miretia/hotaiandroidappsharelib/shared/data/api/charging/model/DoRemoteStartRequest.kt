/*
 * Carries the body of a remote-start charging call. It holds account, location, EVSE and connector
 * identifiers, an optional coupon, a points amount, card details and invoice details. Gson writes
 * each one under the JSON key named in its SerializedName annotation.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * The coupon and company fields default to null, so callers may leave them out. Every other
 * argument must be passed explicitly, since Kotlin gives it no default.
 */
data class DoRemoteStartRequest(
    @SerializedName("accountId")
    val accountId: String,
    @SerializedName("locationId")
    val locationId: String,
    @SerializedName("evseId")
    val evseId: String,
    @SerializedName("connectorId")
    val connectorId: String,
    @SerializedName("couponId")
    val couponId: String? = null,
    @SerializedName("htPoints")
    val htPoints: Int,
    //creditCardInfo
    @SerializedName("creditCardNumber")
    val creditCardNumber: String,
    @SerializedName("bankName")
    val bankName: String,
    @SerializedName("creditCardToken")
    val creditCardToken: String,
    //invoiceInfo
    @SerializedName("invType")
    val invType: Int,
    @SerializedName("invContent")
    val invContent: String,
    @SerializedName("companyName")
    val companyName: String? = null,
    @SerializedName("companyAddr")
    val companyAddr: String? = null,
    @SerializedName("companyEmail")
    val companyEmail: String? = null
)
