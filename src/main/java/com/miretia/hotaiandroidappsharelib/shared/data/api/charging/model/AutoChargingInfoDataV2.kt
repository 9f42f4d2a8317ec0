/*
 * Per-operator auto-charge setting as listed in AutoCarInfo, without the macId that
 * AutoChargingInfoData carries.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class AutoChargingInfoDataV2(
    @SerializedName("operatorId")
    val operatorId: String? = null,
    @SerializedName("operatorName")
    val operatorName: String? = null,
    @SerializedName("enabled")
    var enabled: Boolean? = null
)
