/*
 * Gson serializes this data class into a JSON object whose keys are capitalized (DeviceId,
 * Latitude, Token and so on) rather than matching the Kotlin property names.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

/**
 * Coordinates are sent as strings, not numbers, and ishtpay goes out as a JSON boolean under the
 * key IsHtPay.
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
    @SerializedName("IsHtPay")
    val ishtpay: Boolean,
    @SerializedName("Brand")
    val brand: String,
    @SerializedName("Address")
    val address: String,

    )
