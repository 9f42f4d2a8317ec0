/*
 * Gson fills this result envelope; ResultCode and ResultMessage are typed non-null, yet a missing
 * key still leaves them null, since Gson skips Kotlin's null checks.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class CarApiGeneralResponse(
    @SerializedName("ClientMessage")
    val clientMessage: String?,
    @SerializedName("RequestID")
    val requestID: String?,
    @SerializedName("ResultCode")
    val resultCode: String,
    @SerializedName("ResultMessage")
    val resultMessage: String
)
