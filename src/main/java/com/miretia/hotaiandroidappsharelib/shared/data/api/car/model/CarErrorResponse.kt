/*
 * Gson parses the car API's error body into this class, mapping each property from its capitalized
 * JSON key. The title, message and code readers then turn resultCode and the message fields into
 * display text.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class CarErrorResponse(
    @SerializedName("ClientMessage")
    val clientMessage: String? = "Server Not Provided: ClientMessage",
    @SerializedName("DetailErrorMessage")
    val detailErrorMessage: String?,
    @SerializedName("RequestID")
    val requestID: String?,
    @SerializedName("ResultCode")
    val resultCode: String? = null,
    @SerializedName("ResultMessage")
    val resultMessage: String = "server not provided: ResultMessage"
)
