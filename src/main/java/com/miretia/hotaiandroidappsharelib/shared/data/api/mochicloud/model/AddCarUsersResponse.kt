/*
 * Holds the older, deprecated add-car-users reply. It has the same ids and Receipt, but its access
 * token is non-nullable. It reports only registration results, read from the JSON key
 * "licenseNoInfo", and has no email, wallet, deletion or plate-list fields.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName
import com.miretia.hotaiandroidappsharelib.model.mochicloud.Receipt

/**
 * replace by using [AddCarUserWithEditingResponse]
 */
@Deprecated("replace by using AddCarUserWithEditingResponse")
data class AddCarUsersResponse(
    @SerializedName("oneId")
    val oneId: String,

    @SerializedName("mochiUserId")
    val mochiUserId: String,

    @SerializedName("licenseNoInfo")
    val licenseNosInfo: List<LicenseNosInfo>,

    @SerializedName("receipt")
    val receipt: Receipt,

    @SerializedName("accessToken")
    val accessToken: String,

) {

    /**
     * Holds one registration result per plate, with its userVehicleShipId and message. It matches
     * the newer LicenseNoRegiseredInfo except for the parking-binding flag.
     */
    data class LicenseNosInfo(
        @SerializedName("licenseNo")
        val licenseNo: String,

        /**
         * true – 车牌登入成功 ; false – 车牌登入失败
         */
        @SerializedName("isRegisteredSuccess")
        val isRegisteredSuccess: Boolean,

        @SerializedName("userVehicleShipId")
        val userVehicleShipId: String,


        @SerializedName("message")
        val message: String,

        )
}
