/*
 * Gson request body whose DATA array holds entries keyed by appid, LICSNO, memberAccount and VIN.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

data class QueryPointRequest(
    @SerializedName("DATA")
    val data: List<Data>
) {
    /**
     * VIN defaults to an empty string, so Gson sends it as "" rather than leaving it out.
     */
    data class Data(
        @SerializedName("appid")
        val appid: String,
        @SerializedName("LICSNO")
        val licsno: String,
        @SerializedName("memberAccount")
        val memberAccount: String,
        @SerializedName("VIN")
        val vin: String = ""
    )
}
