/*
 * Models the remote-check reply with the shared status envelope, leaving the payload untyped.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * Because data is Any?, Gson turns the JSON under "data" into generic maps, lists, strings,
 * numbers or booleans, and leaves it null if the key is missing.
 */
data class DoRemoteCheckResponse(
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
    val data: Any? = null
)
