/*
 * Gathers receipt settings and recipient contact details, mapped to snake_case JSON keys through
 * Gson's SerializedName.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName

/**
 * All ten fields are non-null Strings, and each property name is a camelCase form of its JSON key.
 */
data class ReceiptInfo(
    @SerializedName("type") val type: String,
    @SerializedName("citizen_digital_number") val citizenDigitalNumber: String,
    @SerializedName("barcode") val barcode: String,
    @SerializedName("name") val name: String,
    @SerializedName("city") val city: String,
    @SerializedName("area") val area: String,
    @SerializedName("address") val address: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("love_code") val loveCode: String,
    @SerializedName("ubn") val ubn: String
)
