/*
 * Gson target for the gas-station reply: status fields beside a GasStationData list. Fields are
 * declared non-null, but Gson does not enforce Kotlin nullability.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class GetGasStationResponse(
    @SerializedName("data")
    val `data`: List<GasStationData>,
    @SerializedName("durations")
    val durations: Double,
    @SerializedName("errorMessage")
    val errorMessage: String,
    @SerializedName("isSuccessfuleGrabData")
    val isSuccessfuleGrabData: Boolean,
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("statusCode")
    val statusCode: Int
)
