/*
 * Models a Gson result carrying a required code and message, plus an optional client message and
 * request ID.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model

import com.google.gson.annotations.SerializedName

/**
 * Gson ignores Kotlin nullability, so resultCode or resultMessage can still be null if absent.
 */
data class DelNewRegisteredCarResponse(
    @SerializedName("ClientMessage")
    val clientMessage: String?,
    @SerializedName("RequestID")
    val requestID: String?,
    @SerializedName("ResultCode")
    val resultCode: String,
    @SerializedName("ResultMessage")
    val resultMessage: String
)
