/*
 * Describes the JSON reply of a reservation-detail lookup so that Gson can fill it by reflection.
 * Each @SerializedName string must match the server's key exactly, including case, or that field
 * stays unset. The outer class holds the result code and messages. ResultData wraps the RESERVE
 * array, and each Reserve is one record whose fields all arrive as nullable strings, leaving dates
 * and flags for callers to interpret.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class GetReserveDetailByWorkNoResponse(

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
     * Holds the RESERVE array; because the declared type is List<Reserve>, Gson builds one Reserve
     * per array element and keeps the server's order.
     */
    data class ResultData(

        @SerializedName("RESERVE")
        val reserve: List<Reserve>
    ) {
        /**
         * One reservation record. A new field needs both a property and its exact JSON key, and
         * the trailing comma after gcarAddr is legal in a Kotlin parameter list.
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
            @SerializedName("RMFLAG")
            val rmflag: String?, //代步車

            @SerializedName("CHANG")
            val chang: String?, //是否可更改

            @SerializedName("EM_FLAG")
            val emFlag: String?, //緊急救援

            @SerializedName("GCAR_FLAG")
            val gcarFlag: String?, //是否進站

            @SerializedName("GCAR_ADDR")
            val gcarAddr: String?, //取車地點
        )
    }
}
