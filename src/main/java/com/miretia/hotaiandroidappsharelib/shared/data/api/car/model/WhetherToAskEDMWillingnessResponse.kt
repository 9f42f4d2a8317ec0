/*
 * Holds a Gson-mapped server reply whose nested EDM list feeds the computed askAble flag, which is
 * worked out again on each read.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class WhetherToAskEDMWillingnessResponse(
    @SerializedName("ClientMessage")
    val clientMessage: String?,
    @SerializedName("RequestID")
    val requestID: String,
    @SerializedName("ResultCode")
    val resultCode: String,
    @SerializedName("ResultData")
    val resultData: ResultData,
    @SerializedName("ResultMessage")
    val resultMessage: String
) {
    data class ResultData(
        @SerializedName("EDM")
        val edm: List<EDM>
    ) {
        data class EDM(
            @SerializedName("EDM_FLAG")
            val edmFlag: String
        )
    }

    val askAble: Boolean
        get() {
            // Only the first EDM entry counts: an empty list gives null and so false, and the
            // match is case-sensitive, so "y" also gives false.
            val edm = resultData.edm.firstOrNull()
            return edm != null && edm.edmFlag == "Y"
        }
}
