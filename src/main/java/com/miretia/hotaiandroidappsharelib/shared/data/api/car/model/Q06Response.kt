/*
 * Maps a Q06 reply, where the result code and messages sit beside ResultData, whose FLAG list
 * holds pairs of EM_FLAG and GCAR_FLAG strings.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills properties by reflection, so a key absent from the JSON leaves a property null
 * despite its non-null type.
 */
data class Q06Response(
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
    data class ResultData(
        @SerializedName("FLAG")
        val flag: List<FLAG>
    ) {
        data class FLAG(
            @SerializedName("EM_FLAG")
            val emflag: String,
            @SerializedName("GCAR_FLAG")
            val gcarflag: String
        )
    }
}
