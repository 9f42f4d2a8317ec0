/*
 * Gson-mapped auto-charge record for one car, with per-operator settings held as a list of
 * AutoChargingInfoDataV2.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * autoChargeStatus is a raw Int whose values are not decoded here.
 */
data class AutoCarInfo(
    @SerializedName("accountId")
    val accountId: String?,
    @SerializedName("autoChargeAccountId")
    val autoChargeAccountId: String?,
    @SerializedName("carNo")
    val carNo: String,
    @SerializedName("autoChargeStatus")
    val autoChargeStatus: Int,
    @SerializedName("autoChargingInfo")
    val autoChargingInfo: List<AutoChargingInfoDataV2>?
)
