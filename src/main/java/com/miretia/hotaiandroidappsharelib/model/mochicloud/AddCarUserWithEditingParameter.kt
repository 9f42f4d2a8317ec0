/*
 * Carries immutable input for adding or editing a car user, reusing the request model's LicenseNo
 * type for per-plate status entries.
 */
package com.miretia.hotaiandroidappsharelib.model.mochicloud

import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.AddCarUserWithEditingRequest

/**
 * Email and receipt may be null; the point, Lexus and street-parking auto-pay flags default to
 * false.
 */
data class AddCarUserWithEditingParameter(
    val mobile: String,
    val email: String?,
    val isEnablePoint: Boolean = false,
    val licenseNoStatuses: List<AddCarUserWithEditingRequest.LicenseNo>,
    val displayName: String,
    val receipt: Receipt?,
    val isUpdating: Boolean,
    val isLexus: Boolean = false,
    val isEnableStreetParkingAutoPay: Boolean = false
) {
    data class Receipt(
        val type: Int,
        val barcode: String,
        val loveCode: String = "",
        val ubn: String,
        val citizenDigitalNumber: String = ""
    )
}
