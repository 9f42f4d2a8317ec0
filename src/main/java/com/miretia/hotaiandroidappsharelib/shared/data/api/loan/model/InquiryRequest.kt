/*
 * Carries four string fields that Gson writes under the upper-case JSON keys given in each
 * SerializedName annotation.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.loan.model

import com.google.gson.annotations.SerializedName

data class InquiryRequest(
    @SerializedName("CUSTO_NO")
    val custoNo: String,
    @SerializedName("DXID")
    val dxId: String,
    @SerializedName("LIC_NO")
    val licNo: String,
    @SerializedName("MOBILE_NO")
    val mobileNo: String
)
