/*
 * Request body for the parking detail call; @SerializedName makes Gson write PascalCase JSON keys
 * instead of the property names.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * Coordinates go out as strings, unlike the Double coordinates in each response item.
 */
data class GetParkingInfoDetailRequest(
    @SerializedName("DeviceId")
    val deviceId: String,
    @SerializedName("Latitude")
    val latitude: String,
    @SerializedName("Longitude")
    val longitude: String,
    @SerializedName("Token")
    val token: String,
    @SerializedName("Address")
    val address: String,
    @SerializedName("Brand")
    val brand: String,
    @SerializedName("IsHtPay")
    val isHtPay: Boolean
)
