/*
 * Gson reads a JSON object into this model, turning its RESERVE array into a list of Reserve
 * entries that each hold seventeen string fields keyed by upper-case JSON names.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

/**
 * The list is nullable, so a response without a RESERVE key yields null rather than an empty list,
 * and callers must check before iterating.
 */
data class CRAPP023_Q02Response(

    @SerializedName("RESERVE")
    val reserve: List<Reserve>?
) {
    /**
     * Every field is String? because Gson fills values directly rather than through Kotlin's
     * checks, so an absent key simply arrives as null and no value is parsed beyond its raw
     * string.
     */
    data class Reserve(

        @SerializedName("DLRCD")
        val dlrcd: String?,

        @SerializedName("BRNHCD")
        val brnhcd: String?,

        @SerializedName("DLRNM")
        val dlrnm: String?,

        @SerializedName("BRNHNM")
        val brnhnm: String?,

        @SerializedName("BRTEL")
        val brtel: String?,

        @SerializedName("BRADDR")
        val braddr: String?,

        @SerializedName("BKDT")
        val bkdt: String?,

        @SerializedName("TIMESET")
        val timeset: String?,

        @SerializedName("BPEVANO")
        val bpevano: String?,

        @SerializedName("CONTPSN")
        val contpsn: String?,

        @SerializedName("CONTTEL")
        val conttel: String?,

        @SerializedName("LICSNO")
        val licsno: String?,

        @SerializedName("INSUR")
        val insur: String?,

        @SerializedName("INSURCD")
        val insurcd: String?,

        @SerializedName("INSURNM")
        val insurnm: String?,

        @SerializedName("INSURNO")
        val insurno: String?,

        @SerializedName("HELP")
        val help: String?
    )
}
