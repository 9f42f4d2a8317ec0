/*
 * Holds the JSON reply that Gson fills through @SerializedName; a missing key still leaves null,
 * despite the non-null String types.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model

import com.google.gson.annotations.SerializedName

data class SetLoginOrLogoutStateResponse(
    @SerializedName("ClientMessage")
    val clientMessage: String,
    @SerializedName("RequestID")
    val requestID: String,
    @SerializedName("ResultCode")
    val resultCode: String,
    @SerializedName("ResultMessage")
    val resultMessage: String
)
