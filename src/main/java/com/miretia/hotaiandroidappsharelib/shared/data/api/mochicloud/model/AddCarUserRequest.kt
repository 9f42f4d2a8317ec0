/*
 * Request body for adding a car user, or updating one when isUpdating is true, serialized through
 * the SerializedName keys. The receipt is nullable, and its keys mix snake_case and lowercase,
 * while the top-level keys use camelCase.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName

data class AddCarUserRequest(
    @SerializedName("mobile") val mobile: String,
    @SerializedName("email") val email: String,
    @SerializedName("licenseNos") val licenseNos: List<String>,
    @SerializedName("displayName") val displayName: String,
    @SerializedName("receipt") val receipt: AddCarUserReceipt?,
    @SerializedName("isUpdating") val isUpdating: Boolean
) {
    data class AddCarUserReceipt(
        @SerializedName("type") val type: String,
        @SerializedName("barcode") val barcode: String,
        @SerializedName("love_code") val loveCode: String,
        @SerializedName("ubn") val ubn: String,
        @SerializedName("citizen_digital_number") val citizenDigitalNumber: String
    )
}
