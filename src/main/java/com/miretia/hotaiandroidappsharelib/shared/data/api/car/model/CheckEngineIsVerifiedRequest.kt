/*
 * Request body holding three required strings, which Gson serializes under the keys LICSNO, CUSTID
 * and EGNO.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class CheckEngineIsVerifiedRequest(
    @SerializedName("LICSNO")
    val licsNo: String,
    @SerializedName("CUSTID")
    val custId: String,
    @SerializedName("EGNO")
    val egNo: String
)
