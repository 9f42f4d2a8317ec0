/*
 * Carries five non-null strings that Gson serializes under the keys BRNHCD, DLRCD, LICSNO, SKEY
 * and WORKNO, three of which also appear in CRAPP023_Q02Request.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class CancelReserveRequest(
    @SerializedName("BRNHCD")
    val brnhcd: String,
    @SerializedName("DLRCD")
    val dlrcd: String,
    @SerializedName("LICSNO")
    val licsno: String,
    @SerializedName("SKEY")
    val skey: String,
    @SerializedName("WORKNO")
    val workno: String
)
