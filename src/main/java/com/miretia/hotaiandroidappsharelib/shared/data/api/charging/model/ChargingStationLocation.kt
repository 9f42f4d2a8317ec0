/*
 * Wraps the "locations" JSON array as a list of ChargingStation objects for Gson.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class ChargingStationLocation(
    @SerializedName("locations") val locations: List<ChargingStation>  // 地點 List
)
