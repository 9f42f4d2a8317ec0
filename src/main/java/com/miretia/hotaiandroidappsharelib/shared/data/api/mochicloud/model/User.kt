/*
 * Gson model for a user record, with each property bound to a snake_case JSON key, so some Kotlin
 * names differ from their keys (for example "receipt" fills receiptInfo). Timestamps stay unparsed
 * strings, and receipt and city data are nested objects.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection rather than through this constructor, so a key absent from
 * the JSON leaves its property null despite the non-null type.
 */
data class User(
    @SerializedName("id")
    val id: String,
    @SerializedName("partner_member_id")
    val partnerMemberId: String,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("enable_on_street_parking_auto_pay")
    val enableOnStreetParkingAutoPay: Boolean,
    @SerializedName("enable_on_street_parking_auto_pay_updated_at")
    val enableOnStreetParkingAutoPayUpdatedAt: String,
    @SerializedName("receipt")
    val receiptInfo: ReceiptInfo,
    @SerializedName("payment_frozen")
    val paymentFrozen: Boolean,
    @SerializedName("max_vehicle_count")
    val maxVehicleCount: Int,
    @SerializedName("cities")
    val cities: Cities,
    @SerializedName("created_at")
    val createdAt: String
)
