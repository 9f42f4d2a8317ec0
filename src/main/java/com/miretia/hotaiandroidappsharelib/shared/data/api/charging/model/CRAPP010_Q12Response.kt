/*
 * One car's entry in a CRAPP010_Q12 reply, mapping upper-case JSON keys to camelCase properties.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * All eight fields are non-null Strings kept as received; nothing here parses them.
 */
data class CRAPP010_Q12Response(
    @SerializedName("CARNM")
    val carNm: String,
    @SerializedName("REDLDT")
    val redlDt: String,
    @SerializedName("LSKIDT")
    val lskiDt: String,
    @SerializedName("VIN")
    val vin: String,
    @SerializedName("YYMDL")
    val yymDl: String,
    @SerializedName("PRODDT")
    val prodDt: String,
    @SerializedName("ORDDT")
    val ordDt: String,
    @SerializedName("ENGMODE")
    val engMode: String
)
