/*
 * Gson-mapped reply listing verified mobile numbers, with each SerializedName key mapping a server
 * JSON field onto a camelCase property.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model

import com.google.gson.annotations.SerializedName

/**
 * ClientMessage and ResultData default to null, so callers must null-check resultData before
 * reading the list.
 */
data class GetVerifiedListResponse(
    @SerializedName("ClientMessage")
    val clientMessage: String? = null,
    @SerializedName("RequestID")
    val requestID: String,
    @SerializedName("ResultCode")
    val resultCode: String,
    @SerializedName("ResultData")
    val resultData: ResultData? = null,
    @SerializedName("ResultMessage")
    val resultMessage: String
) {
    data class ResultData(
        @SerializedName("getVerifiedMobileList")
        val getVerifiedMobileList: List<GetVerifiedMobile>
    ) {
        /**
         * Each entry pairs a MOBILE value with its LATEST_VERIFIED value, both kept as strings.
         */
        data class GetVerifiedMobile(
            @SerializedName("LATEST_VERIFIED")
            val latestVerified: String,
            @SerializedName("MOBILE")
            val mobile: String
        )
    }
}
