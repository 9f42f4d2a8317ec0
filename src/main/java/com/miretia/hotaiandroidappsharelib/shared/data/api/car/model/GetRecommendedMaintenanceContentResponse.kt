/*
 * Holds the JSON reply as Gson reads it: the envelope carries status strings and one ResultData,
 * which groups three lists of row objects. Each @SerializedName gives the exact, case-sensitive
 * JSON key a property reads from, so renaming a Kotlin property is safe but changing the
 * annotation string is not. The classes only carry data; callers read the lists after Gson has
 * filled them.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection, so a key missing from the JSON can leave a non-null
 * Kotlin property holding null; check resultCode or resultData before use.
 */
data class GetRecommendedMaintenanceContentResponse(
    @SerializedName("ClientMessage")
    val clientMessage: String,
    @SerializedName("RequestID")
    val requestID: String,
    @SerializedName("ResultCode")
    val resultCode: String,
    @SerializedName("ResultData")
    val resultData: ResultData,
    @SerializedName("ResultMessage")
    val resultMessage: String
) {
    /**
     * Only rrsPart is declared nullable, so callers must handle an absent list; car and setList
     * are typed non-null but can still be null for the reason above.
     */
    data class ResultData(
        @SerializedName("CAR")
        val car: List<CAR>,
        @SerializedName("RRSPART")
        val rrsPart: List<RrsPart>?,
        @SerializedName("SETLIST")
        val setList: List<SetList>
    ) {
        /**
         * The Double properties also accept whole JSON numbers, so a value of 5000 reads as
         * 5000.0.
         */
        data class CAR(
            @SerializedName("A_ATXWAGE")
            val aatxwage: Int,
            @SerializedName("ANCHOR")
            val anchor: Int,
            @SerializedName("A_WARGERT")
            val awargert: Int,
            @SerializedName("B_ATXWAGE")
            val batxwage: Int,
            @SerializedName("B_REDYCD")
            val bredycd: String,
            @SerializedName("B_WARGERT")
            val bwargert: Int,
            @SerializedName("C_ATXWAGE")
            val cATXWAGE: Int,
            @SerializedName("C_WARGERT")
            val cWARGERT: Int,
            @SerializedName("FRAN")
            val fRAN: String,
            @SerializedName("NXFXKM")
            val nxfxkm: Double,
            @SerializedName("NXFXYEAR")
            val nxfxyear: Double,
            @SerializedName("PNTCLPM")
            val pntclpm: Double,
            @SerializedName("PNTRT")
            val pntrt: Double,
            @SerializedName("P_REDYCD")
            val pREDYCD: String,
            @SerializedName("T_REDYCD")
            val tREDYCD: String,
            @SerializedName("USEFRE")
            val usefre: String,
            @SerializedName("VDS")
            val vDS: String,
            @SerializedName("WMI")
            val wMI: String,
            @SerializedName("W_REDYCD")
            val wREDYCD: String
        )

        /**
         * Every property is a non-null String, so callers get no null check from the compiler,
         * though the JSON may still omit a key.
         */
        data class SetList(
            @SerializedName("APYMODEL")
            val apymodel: String,
            @SerializedName("OILMODEL")
            val oilmodel: String,
            @SerializedName("OPNOTYPE")
            val opnotype: String,
            @SerializedName("REMARK")
            val remark: String
        )

        /**
         * All properties are nullable, so each row can lack any key; a missing ROWCNT gives rowcnt
         * = null, not 0.
         */
        data class RrsPart(
            @SerializedName("ATXAMT")
            val atxamt: String?,
            @SerializedName("RECITEMKEY")
            val recitemkey: String?,
            @SerializedName("RECITEMNM")
            val recitemnm: String?,
            @SerializedName("ROWCNT")
            val rowcnt: Int?,
            @SerializedName("SEL")
            val sel: String?
        )
    }
}
