/*
 * Holds the Gson request body that agrees to data usage authorization; the private agree field
 * defaults to "Y" and is still serialized.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.loan.model

import com.google.gson.annotations.SerializedName

data class AgreeDataUsageAuthorizationRequest(
    @SerializedName("CUSTO_NO")
    val custoNo: String,
    @SerializedName("DXID")
    val dxId: String,
    @SerializedName("LIC_NO")
    val licNo: String,
    @SerializedName("MOBILE_NO")
    val mobileNo: String,
    @SerializedName("AGREE")
    private val agree: String = "Y",
)
