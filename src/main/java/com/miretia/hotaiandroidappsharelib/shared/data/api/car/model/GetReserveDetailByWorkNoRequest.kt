/*
 * Request body for Gson with five non-null String properties written under the uppercase keys from
 * @SerializedName, so renaming a Kotlin property leaves the JSON unchanged.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class GetReserveDetailByWorkNoRequest(
    @SerializedName("LICSNO") val licsno: String,
    @SerializedName("DLRCD") val dlrcd: String,
    @SerializedName("BRNHCD") val brnhcd: String,
    @SerializedName("SKEY") val skey: String,
    @SerializedName("WORKNO") val workno: String
)
