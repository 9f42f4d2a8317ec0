/*
 * Describes one parking facility as Gson reads it from JSON: its name and contact details,
 * pricing, opening status and hours, lot counts and map coordinates. Each property is tied to its
 * JSON key by @SerializedName, so a property can be renamed without changing the wire format.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * Only building, availableLots, fullBusinessHours and totalLots are declared nullable, so callers
 * must handle a missing value for these four.
 */
data class GetParkingInfoResponseItem(
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: String,
    @SerializedName("tel") val tel: String,
    @SerializedName("price") val price: Int,
    @SerializedName("priceInfo") val priceInfo: String,
    @SerializedName("isMiretiaPay") val isMiretiaPay: Boolean,
    @SerializedName("openStatus") val openStatus: String,
    @SerializedName("openStatusName") val openStatusName: String,
    @SerializedName("comment") val comment: String,
    @SerializedName("building") val building: String?,
    @SerializedName("availableLots") val availableLots: Int?,
    @SerializedName("isOpen24") val isOpen24: Boolean,
    @SerializedName("currentBusinessHours") val currentBusinessHours: String,
    @SerializedName("fullBusinessHours") val fullBusinessHours: String?,
    @SerializedName("totalLots") val totalLots: Int?,
    @SerializedName("priceInfoArray") val priceInfoArray: List<String>,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("latitude") val latitude: Double
)
