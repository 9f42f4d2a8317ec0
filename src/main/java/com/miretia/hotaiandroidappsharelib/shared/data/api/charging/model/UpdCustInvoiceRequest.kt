/*
 * Carries a customer's invoice settings as a Gson-serialized request body, with the company fields
 * optional.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class UpdCustInvoiceRequest(
    @SerializedName("accountId") val accountId: String,
    @SerializedName("invType") val invType: Int,
    @SerializedName("invContent") val invContent: String,
    @SerializedName("companyName") val companyName: String? = null,
    @SerializedName("companyAddr") val companyAddr: String? = null,
    @SerializedName("companyEmail") val companyEmail: String? = null
)
