/*
 * Describes one car with its number, auto-charge status and entries, engine mode and a selection
 * flag, all read from JSON by Gson.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * isChecked and vin can change after parsing; vin has no annotation, so Gson uses its field name
 * as the key.
 */
data class CarInfoData(
    @SerializedName("isChecked")
    var isChecked: Boolean = false,
    @SerializedName("carNumber")
    val carNumber: String? = null,
    @SerializedName("autoChargeStatus")
    val autoChargeStatus: Int? = null,
    @SerializedName("autoChargingInfo")
    val autoChargingInfo: List<AutoChargingInfoData>? = null,
    var vin: String? = null,
    @SerializedName("engineMode")
    val engineMode: String? = null
)
