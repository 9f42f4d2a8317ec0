/*
 * Gson model that puts one charging site and one of its connectors into a single flat object: the
 * site's id, name, optional phone and fee list, then the evse and connector ids with their
 * electrical limits.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike EVChargingConnector, connectorStatus here is a String rather than an Int, and maxPower is
 * required while maxVoltage and maxAmperage stay optional.
 */
data class EVConnectorInfoFromScan(
    @SerializedName("locationId") val locationId: String, // 充電場域代號
    @SerializedName("name") val name: String, // 充電場域名稱
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("fees") val fees: List<ChargingFee>,
    @SerializedName("evseId") val evseId: String, // 電位代號
    @SerializedName("connectorId") val connectorId: String, // 電槍代號
    @SerializedName("connectorStatus") val connectorStatus: String,
    @SerializedName("connectorType") val connectorType: String,
    @SerializedName("powerType") val powerType: Int,
    @SerializedName("maxVoltage") val maxVoltage: Double? = null,
    @SerializedName("maxAmperage") val maxAmperage: Double? = null,
    @SerializedName("maxPower") val maxPower: Double,
    @SerializedName("operatorName") val operatorName: String,
    @SerializedName("capability") val capability: List<Int>,
    @SerializedName("launchFlow") val launchFlow: String
)
