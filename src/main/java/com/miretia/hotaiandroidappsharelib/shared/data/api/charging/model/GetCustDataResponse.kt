/*
 * Holds the customer-data reply: Gson fills each field from the JSON key named in its
 * @SerializedName, and only durations is nullable, so it stays null when that key is missing.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class GetCustDataResponse(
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
    val data: CustomerData
)
