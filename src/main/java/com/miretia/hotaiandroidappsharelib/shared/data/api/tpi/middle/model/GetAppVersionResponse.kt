/*
 * Models an app version reply as Gson reads it, with an envelope of status code, request id,
 * durations, error message and success flag around an optional Data payload.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class GetAppVersionResponse(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("durations")
    val durations: Int,
    @SerializedName("errorMessage")
    val errorMessage: Any?,
    @SerializedName("isSuccessfuleGrabData")
    val isSuccessfuleGrabData: Boolean,
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("statusCode")
    val statusCode: Int
) {
    /**
     * Because data is nullable, current, isForceUpdate, new and message are reachable only after a
     * null check on the envelope.
     */
    data class Data(
        @SerializedName("current")
        val current: String,
        @SerializedName("isForceUpdate")
        val isForceUpdate: Boolean,
        @SerializedName("new")
        val new: String?,
        @SerializedName("message")
        val message: String?
    )
}
