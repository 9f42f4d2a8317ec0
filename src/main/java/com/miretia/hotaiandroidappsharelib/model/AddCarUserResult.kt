/*
 * Holds the outcome of adding car users, including an optional receipt and an access token.
 */
package com.miretia.hotaiandroidappsharelib.model

import com.miretia.hotaiandroidappsharelib.model.mochicloud.Receipt
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.AddCarUsersResponse

/**
 * The replacement also carries email, deleted licenses, the user's license numbers and a wallet
 * id.
 */
@Deprecated(message = "replace by using AddCarUserWithEditingResult")
data class AddCarUserResult(
    val oneId: String,
    val mochiUserId: String,
    val licenseNosInfo: List<AddCarUsersResponse.LicenseNosInfo>,
    val receipt: Receipt?,
    val accessToken: String,
)
