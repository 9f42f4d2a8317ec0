/*
 * Request body for CRAPP010_Q12 with upper-case JSON keys; fran is "T" unless a caller passes
 * another value.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

class CRAPP010_Q12Request(
    @SerializedName("CUSTID") val custid: String,
    @SerializedName("LICSNO") val licsno: String,
    @SerializedName("FRAN") val fran: String = "T"
)
