/*
 * Gson-mapped response that wraps a result code, request ID and messages around a ResultData,
 * whose REMIND array carries memo strings; each property reads the JSON key named in its
 * SerializedName annotation.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class GetExtendedMaintainMemoResponse(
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
     * REMIND and MEMO are nullable, so a missing key or a null value parses to null.
     */
    data class ResultData(
        @SerializedName("REMIND")
        val remind: List<Remind>?
    ) {
        data class Remind(
            @SerializedName("MEMO")
            val memo: String?
        )
    }
}
