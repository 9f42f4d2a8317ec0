/*
 * Reply for one car: an integer auto-charge status plus an optional list of AutoChargingInfoData
 * records.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class GetAutoChargeInfoResponse(
    @SerializedName("autoChargeStatus")
    val autoChargeStatus: Int,
    @SerializedName("autoChargingInfo")
    val autoChargingInfo: List<AutoChargingInfoData>? = null
)
