/*
 * Holds the outcome of adding and editing car users: registered and deleted license entries, the
 * user's license numbers, wallet id and token.
 */
package com.miretia.hotaiandroidappsharelib.model

import com.miretia.hotaiandroidappsharelib.model.mochicloud.Receipt
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.AddCarUserWithEditingResponse

/**
 * Only email and receipt may be null; every other field is required.
 */
data class AddCarUserWithEditingResult(
    val oneId: String,
    val mochiUserId: String,
    val email: String?,
    val licenseNoRegiseredInfos: List<AddCarUserWithEditingResponse.LicenseNoRegiseredInfo>,
    val receipt: Receipt?,
    val accessToken: String,
    val licenseNoDeletedInfos: List<AddCarUserWithEditingResponse.LicenseNoDeletedInfo>,
    val userLicenseNos: List<String>,
    val walletId: String
)
