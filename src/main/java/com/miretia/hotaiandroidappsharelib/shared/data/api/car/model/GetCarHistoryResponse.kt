/*
 * Models the JSON reply to a car-history query, with Gson mapping each upper-case key onto these
 * nested data classes through SerializedName. The outer envelope carries the result code and
 * messages, while the payload sits in ResultData, which is nullable, so callers must check it
 * before reading the lists.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class GetCarHistoryResponse(
    @SerializedName("ClientMessage")
    val clientMessage: String,
    @SerializedName("RequestID")
    val requestID: String,
    @SerializedName("ResultCode")
    val resultCode: String,
    @SerializedName("ResultData")
    val resultData: ResultData?,
    @SerializedName("ResultMessage")
    val resultMessage: String
) {
    /**
     * Each list is nullable on its own, so a reply may carry parts, work records, both, or
     * neither.
     */
    data class ResultData(
        @SerializedName("PARTLIST")
        val partList: List<PartList>?,
        @SerializedName("WORKLIST")
        val workList: List<WorkList>?
    ) {
        data class PartList(
            @SerializedName("PCNT")
            val pcnt: String,
            @SerializedName("PTCHNM")
            val ptchnm: String
        )

        /**
         * Every field, including the amount and the dates, is kept as a String, so any numeric or
         * date parsing happens outside this class.
         */
        data class WorkList(
            @SerializedName("BRKDS")
            val brkds: String,

            @SerializedName("BRNHCD")
            val brnhcd: String,

            @SerializedName("DLRCD")
            val dlrcd: String,

            @SerializedName("RTPTDT")
            val rtptdt: String,

            @SerializedName("RTPTML")
            val rtptml: String,

            @SerializedName("TOTAMT")
            val totamt: String,

            @SerializedName("WORKNO")
            val workno: String
        )
    }
}
