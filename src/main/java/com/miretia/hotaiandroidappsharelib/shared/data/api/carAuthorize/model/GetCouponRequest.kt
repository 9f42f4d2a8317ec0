/*
 * Models a Gson request body whose JSON keys CUSTID, FRAN and LICSNO come from @SerializedName,
 * not property names.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model

import com.google.gson.annotations.SerializedName

data class GetCouponRequest(
    @SerializedName("CUSTID")
    val cUSTID: String,
    @SerializedName("FRAN")
    val fRAN: String,
    @SerializedName("LICSNO")
    val lICSNO: String
)
