/*
 * Response for a bound-car sync, read from JSON by key.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * All five fields are declared non-null, with wire keys fixed by SerializedName.
 */
data class SyncBindCarResponse(
    @SerializedName("userVehicleShipId")
    val userVehicleShipId: String,
    @SerializedName("enableAutoPay")
    val enableAutoPay: Boolean,
    @SerializedName("oneId")
    val oneId: String,
    @SerializedName("account")
    val account: String,
    @SerializedName("licenseNo")
    val licenseNo: String,
)
