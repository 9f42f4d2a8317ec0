/*
 * Builds the body for a charging-map query, where every field is optional, and Gson by default
 * omits null fields from the JSON.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class GetChargingMapListRequest(
    @SerializedName("longitude")
    val longitude: String? = null,
    @SerializedName("latitude")
    val latitude: String? = null,
    @SerializedName("radius")
    val radius: Int? = null,
    @SerializedName("locations")
    val locations: List<String>? = null
)
