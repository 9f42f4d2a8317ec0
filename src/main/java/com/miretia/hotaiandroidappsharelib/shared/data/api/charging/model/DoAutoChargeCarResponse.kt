/*
 * Response envelope for the auto-charge car call, in which status fields and an optional durations
 * value wrap a required DoAutoChargeCarDetail payload.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class DoAutoChargeCarResponse(
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("isSuccessfuleGrabData")
    val isSuccessfuleGrabData: Boolean,
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("errorMessage")
    val errorMessage: String,
    @SerializedName("durations")
    val durations: Int? = null,
    @SerializedName("data")
    val data: DoAutoChargeCarDetail,
) {
    /**
     * Payload whose boundFailOperators list is empty when it is built in Kotlin without that
     * argument.
     */
    data class DoAutoChargeCarDetail(
        @SerializedName("autoChargeStatus")
        val autoChargeStatus: Int,
        @SerializedName("boundFailOperators")
        val boundFailOperators: List<OperatorDetail> = arrayListOf(),
    )
}
