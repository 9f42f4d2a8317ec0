/*
 * Gson model of one license plate record that belongs to a user.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName

/**
 * defaultReceiptInfo is nullable, and cityParkinglots is typed Any, so Gson accepts whatever JSON
 * shape arrives under that key.
 */
data class LicensePlates(
   @SerializedName("id") val id: String,
   @SerializedName("plate_number") val plateNumber: String,
   @SerializedName("vehicle_type") val vehicleType: String,
   @SerializedName("user_id") val userId: String,
   @SerializedName("default_receipt_info") val defaultReceiptInfo: ReceiptInfo?,
   @SerializedName("city_parkinglots") val cityParkinglots: Any,
   @SerializedName("created_at") val createdAt: String
)
