/*
 * Holds the charging-map reply in the shared envelope of request id, success flag, status code,
 * error text and optional durations, with ChargingStationLocation as data.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class GetChargingMapListResponse(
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
    val data: ChargingStationLocation
)
