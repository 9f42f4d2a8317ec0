/*
 * Gson request body that carries the LICSNO and ONEID values under those exact upper-case JSON
 * keys.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.lexus.iservice.model

import com.google.gson.annotations.SerializedName

@Deprecated("")
data class GetUnReadRequest(
    @SerializedName("LICSNO") val licsno: String,
    @SerializedName("ONEID") val oneid: String
)
