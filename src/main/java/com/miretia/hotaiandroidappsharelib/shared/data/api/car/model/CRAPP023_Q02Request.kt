/*
 * Holds four non-null strings that Gson writes to JSON under the upper-case keys given by each
 * SerializedName annotation.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class CRAPP023_Q02Request(
    @SerializedName("LICSNO")
    val licsno: String,
    @SerializedName("DLRCD")
    val dlrcd: String,
    @SerializedName("BRNHCD")
    val brnhcd: String,
    @SerializedName("BPEVANO")
    val bpevano: String
)
