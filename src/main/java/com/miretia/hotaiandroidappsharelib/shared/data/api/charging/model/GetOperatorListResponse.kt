/*
 * Gson-mapped reply envelope with an OperatorData payload under data; each SerializedName key must
 * match the server's JSON field name exactly for that property to be filled.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class GetOperatorListResponse(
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
    val data: OperatorData
)
