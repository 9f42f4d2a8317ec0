/*
 * Gson-mapped JSON request body; the nested LicenseNo list and the optional Receipt object are
 * serialized under "LicenseNoStatus" and "Receipt".
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName

/**
 * Only isEnablePoint has a default (false), so callers may omit it; all other fields must be
 * passed.
 */
data class AddCarUserWithEditingRequest(
    @SerializedName("Mobile")
    val mobile: String,
    @SerializedName("Email")
    val email: String?,
    @SerializedName("isEnablePoint")
    val isEnablePoint: Boolean = false,
    @SerializedName("LicenseNoStatus")
    val licenseNoStatuses: List<LicenseNo>,
    @SerializedName("DisplayName")
    val displayName: String,
    @SerializedName("Receipt")
    val receipt: Receipt?,
    @SerializedName("IsUpdating")
    val isUpdating: Boolean,
    @SerializedName("isEnableStreetParkingAutoPay")
    val isEnableStreetParkingAutoPay: Boolean
) {
    /**
     * Each plate carries its own IsForRemove flag, so one list can mix plates flagged for removal
     * with others.
     */
    data class LicenseNo(
        @SerializedName("LicenseNo")
        val licenseNo: String,
        @SerializedName("IsForRemove")
        val isForRemove: Boolean
    )

    /**
     * Keys here mix "Type" with lowercase snake_case, so keep each SerializedName exactly as
     * written.
     */
    data class Receipt(
        @SerializedName("Type")
        val type: String,
        @SerializedName("barcode")
        val barcode: String,
        @SerializedName("love_code")
        val loveCode: String,
        @SerializedName("ubn")
        val ubn: String,
        @SerializedName("citizen_digital_number")
        val citizenDigitalNumber: String
    )
}
