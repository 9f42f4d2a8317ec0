/*
 * Holds three non-null strings that Gson sends under the keys CUSTID, FRAN and LICSNO.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class QueryLevelRequest(
    @SerializedName("CUSTID")
    val custid: String,
    @SerializedName("FRAN")
    val fran: String,
    @SerializedName("LICSNO")
    val licsno: String
)
