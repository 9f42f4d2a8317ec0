/*
 * Gson model for one charging connector as read from JSON. Status, format, power type and
 * stop-charging type arrive as raw integer codes, and capability is a list of integers; nothing
 * here maps any of them to a meaning.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * The three electrical limits are the only nullable fields, and they default to null.
 */
data class EVChargingConnector(
    @SerializedName("capability") val capability: List<Int>,
    @SerializedName("connectorId") val connectorId: String,
    @SerializedName("connectorStatus") val connectorStatus: Int,
    @SerializedName("connectorFormat") val connectorFormat: Int,
    @SerializedName("connectorType") val connectorType: String,
    @SerializedName("powerType") val powerType: Int,
    @SerializedName("maxVoltage") val maxVoltage: Double? = null,
    @SerializedName("maxAmperage") val maxAmperage: Double? = null,
    @SerializedName("maxPower") val maxPower: Double? = null,
    @SerializedName("stopChargingType") val stopChargingType: Int
)
