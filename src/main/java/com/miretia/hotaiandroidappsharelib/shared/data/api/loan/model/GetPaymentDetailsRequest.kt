/*
 * Gson request body for fetching payment details, with the same customer, DXID, licence and mobile
 * fields as the agreement request.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.loan.model

import com.google.gson.annotations.SerializedName

data class GetPaymentDetailsRequest(
    @SerializedName("CUSTO_NO")
    val custoNo: String,
    @SerializedName("DXID")
    val dxId: String,
    @SerializedName("LIC_NO")
    val licNo: String,
    @SerializedName("MOBILE_NO")
    val mobileNo: String,
)
