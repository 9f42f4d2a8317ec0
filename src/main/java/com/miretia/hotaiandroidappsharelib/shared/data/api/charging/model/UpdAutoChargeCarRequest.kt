/*
 * Gson request body keyed by carNumber; the nullable autoChargeStatus and autoChargingInfo may be
 * left null, and Gson's default settings leave null fields out of the JSON.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class UpdAutoChargeCarRequest(
    @SerializedName("carNumber")
    val carNumber: String,
    @SerializedName("autoChargeStatus")
    val autoChargeStatus: Int?,
    @SerializedName("autoChargingInfo")
    val autoChargingInfo: List<AutoChargingInfoData>?,
)
