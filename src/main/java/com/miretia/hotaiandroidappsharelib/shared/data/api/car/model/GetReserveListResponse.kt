/*
 * Models a reply that Gson reads, matching each property to the upper-case JSON key in its
 * SerializedName, with nested Reserve and Book records. Both lists and every field are nullable,
 * so a missing key comes through as null and callers must check before use.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class GetReserveListResponse(
    @SerializedName("RESERVE")
    val reserve: List<Reserve>?,
    @SerializedName("BOOK")
    val book: List<Book>?
) {
    data class Reserve(
        @SerializedName("DLRCD")
        val dlrcd: String?,
        @SerializedName("BRNHCD")
        val brnhcd: String?,
        @SerializedName("WORKNO")
        val workno: String?,
        @SerializedName("BPEVANO")
        var bpevano: String?,
        @SerializedName("BKDT")
        val bkdt: String?,
        @SerializedName("BKSSEC")
        val bkssec: String?,
        @SerializedName("SKEY")
        val skey: String?,
        @SerializedName("WKCTCD")
        var wkctcd: String?,
        @SerializedName("DLRNM")
        val dlrnm: String?,
        @SerializedName("BRNHNM")
        val brnhnm: String?
    )
    data class Book(
        @SerializedName("BOOK23")
        val book23: String?,
        @SerializedName("BOOKBP")
        val bookbp: String?
    )
}
