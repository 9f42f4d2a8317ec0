/*
 * Holds five non-null strings that Gson writes under the upper-case keys named in SerializedName.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class Q06Request(
    @SerializedName("BKDT")
    val bkdt: String,
    @SerializedName("BKSSEC")
    val bkssec: String,
    @SerializedName("BRNHCD")
    val brnhcd: String,
    @SerializedName("DLRCD")
    val dlrcd: String,
    @SerializedName("LICSNO")
    val licsno: String
) {
    companion object {
        /**
         * The pattern yyyy-MM-dd gives a four-digit year with two-digit month and day, and HH:mm
         * gives a 24-hour clock.
         */
        const val datePattern = "yyyy-MM-dd"
        const val timePattern = "HH:mm"
    }
}
