/*
 * Gson request body for nearby gas stations, where limit defaults to 100 and the coordinate JSON
 * keys are capitalised.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class GetGasStationRequest(
    @SerializedName("limit")
    val limit: Int = 100,
    @SerializedName("Latitude")
    val latitude: Double,
    @SerializedName("Longitude")
    val longitude: Double
)
