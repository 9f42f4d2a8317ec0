/*
 * Holds a JSON reply that Gson fills by matching each @SerializedName key to its camel-case
 * property.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model

import com.google.gson.annotations.SerializedName

/**
 * Only clientMessage and requestID are typed nullable; the result fields are declared non-null.
 */
data class SetNewRegisteredCarResponse(
    @SerializedName("ClientMessage")
    val clientMessage: String?,
    @SerializedName("RequestID")
    val requestID: String?,
    @SerializedName("ResultCode")
    val resultCode: String,
    @SerializedName("ResultMessage")
    val resultMessage: String
)
