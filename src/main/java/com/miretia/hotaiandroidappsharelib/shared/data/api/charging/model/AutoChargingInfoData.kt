/*
 * Gson-mapped auto-charge setting for one operator and macId.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so Kotlin also generates a no-argument constructor, and enabled is
 * a var that can be changed in place.
 */
data class AutoChargingInfoData(
    @SerializedName("macId")
    val macId: String? = null,
    @SerializedName("enabled")
    var enabled: Boolean? = null,
    @SerializedName("operatorId")
    val operatorId: String? = null,
    @SerializedName("operatorName")
    val operatorName: String? = null
)
