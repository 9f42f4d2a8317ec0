/*
 * Gson response envelope with a request ID, success flag, status code, error message, optional
 * durations and a nested BoundDetail payload.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class UpdAutoChargeCarResponse(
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
    val data: BoundDetail,
) {
    /**
     * Nested payload under the "data" key; boundFailMessage defaults to an empty string when the
     * class is built in Kotlin without that argument.
     */
    data class BoundDetail(
        @SerializedName("boundFailMessage")
        val boundFailMessage: String = "",
    )
}
