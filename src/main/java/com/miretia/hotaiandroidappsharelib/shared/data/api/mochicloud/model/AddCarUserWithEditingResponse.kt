/*
 * Holds the reply to a request that adds car users with edits, which Gson fills through the
 * @SerializedName keys. It carries the user's ids, an optional email and access token, a Receipt,
 * a wallet id and the user's current plate numbers. It also reports each plate's registration and
 * deletion outcome in two lists. The Kotlin names of those lists are plural, while the JSON keys
 * "licenseNoRegiseredInfo" and "licenseNoDeletedInfo" are singular.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName
import com.miretia.hotaiandroidappsharelib.model.mochicloud.Receipt

data class AddCarUserWithEditingResponse(

    @SerializedName("oneId")
    val oneId: String,
    @SerializedName("mochiUserId")
    val mochiUserId: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("licenseNoRegiseredInfo")
    val licenseNoRegiseredInfos: List<LicenseNoRegiseredInfo>,
    @SerializedName("receipt")
    val receipt: Receipt,
    @SerializedName("accessToken")
    val accessToken: String?,
    @SerializedName("licenseNoDeletedInfo")
    val licenseNoDeletedInfos: List<LicenseNoDeletedInfo>,
    @SerializedName("userLicenseNos")
    val userLicenseNos: List<String>,
    @SerializedName("walletId")
    val walletId: String

) {
    /**
     * Holds one entry per plate the request tried to register. isRegisteredSuccess and message
     * give the outcome, and isTaipeiParkingBoundFailed separately flags a failed parking binding
     * for that plate.
     */
    data class LicenseNoRegiseredInfo(
        @SerializedName("licenseNo")
        val licenseNo: String,
        @SerializedName("isRegisteredSuccess")
        val isRegisteredSuccess: Boolean,
        @SerializedName("userVehicleShipId")
        val userVehicleShipId: String,
        @SerializedName("message")
        val message: String,
        @SerializedName("isTaipeiParkingBoundFailed")
        val isTaipeiParkingBoundFailed: Boolean
    )

    /**
     * Holds one entry per plate the request tried to delete, with its own success flag and
     * message.
     */
    data class LicenseNoDeletedInfo(
        @SerializedName("licenseNo")
        val licenseNo: String,
        @SerializedName("isDeletedSuccess")
        val isDeletedSuccess: Boolean,
        @SerializedName("message")
        val message: String
    )
}
