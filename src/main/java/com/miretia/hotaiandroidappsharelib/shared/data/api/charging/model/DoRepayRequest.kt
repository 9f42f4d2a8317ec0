/*
 * Carries the body of a repay call for an existing order, identified by orderId. It repeats the
 * coupon, points, card and invoice fields of DoRemoteStartRequest, without the account, location,
 * EVSE and connector identifiers.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * Only couponId and the three company fields have defaults, all null.
 */
data class DoRepayRequest(
    @SerializedName("orderId")
    val orderId: String,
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
