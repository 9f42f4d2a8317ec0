/*
 * Gson maps this reservation-detail response from JSON by the keys in each SerializedName, not by
 * the Kotlin property names. The outer class holds the result code, the messages and the request
 * ID. The nested ResultData holds the list of Reserve records.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

/**
 * Callers must null-check resultData before reading the reserve list. resultCode and resultMessage
 * are declared non-null.
 */
data class GetReserveDetailResponse(
    @SerializedName("ClientMessage")
    val clientMessage: String?,
    @SerializedName("RequestID")
    val requestID: String?,
    @SerializedName("ResultCode")
    val resultCode: String,
    @SerializedName("ResultData")
    val resultData: ResultData?,
    @SerializedName("ResultMessage")
    val resultMessage: String
) {
    /**
     * Wraps the RESERVE array, and the list keeps the order of the JSON array.
     */
    data class ResultData(
        @SerializedName("RESERVE")
        val reserve: List<Reserve>
    ) {
        /**
         * Every field is a nullable String, so a record with missing or null keys still parses.
         * EM_FLAG, GCAR_FLAG and GCAR_ADDR map to camelCase properties.
         */
        data class Reserve(
            @SerializedName("ADDR")
            val addr: String?,
            @SerializedName("BKDT")
            val bkdt: String?,
            @SerializedName("BKSSEC")
            val bkssec: String?,
            @SerializedName("BRNHCD")
            val brnhcd: String?,
            @SerializedName("BRNHNM")
            val brnhnm: String?,
            @SerializedName("BRTEL")
            val brtel: String?,
            @SerializedName("CALLOUTSEC")
            val calloutsec: String?,
            @SerializedName("CONTEL")
            val contel: String?,
            @SerializedName("CONTPSN")
            val contpsn: String?,
            @SerializedName("CRMSG")
            val crmsg: String?,
            @SerializedName("DLRCD")
            val dlrcd: String?,
            @SerializedName("DLRNM")
            val dlrnm: String?,
            @SerializedName("GVTYPE")
            val gvtype: String?,
            @SerializedName("LICSNO")
            val licsno: String?,
            @SerializedName("OBSTS")
            val obsts: String?,
            @SerializedName("REFCDNM")
            val refcdnm: String?,
            @SerializedName("REMARK")
            val remark: String?,
            @SerializedName("SKEY")
            val skey: String?,
            @SerializedName("SRVNM")
            val srvnm: String?,
            @SerializedName("WORKNO")
            val workno: String?,
            @SerializedName("EM_FLAG")
            val emFlag: String?,
            @SerializedName("GCAR_FLAG")
            val gcarFlag: String?,
            @SerializedName("GCAR_ADDR")
            val gcarAddr: String?,
            @SerializedName("CHANG")
            val chang: String?
        )
    }
}
