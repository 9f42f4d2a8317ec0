/*
 * Holds the status of one charging order as Gson reads it from JSON. Each property is bound to the
 * key in its SerializedName annotation. The fields cover the station location, the EVSE and
 * connector, live readings such as kWh, voltage and power, the fee, the auto-charge state and a
 * list of OperatorDetail entries.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * orderStatus is the only var, so code holding an instance can change the status in place. Every
 * other field changes only through copy.
 */
data class ChargingStatus(
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("orderStatus")
    var orderStatus: Int,
    @SerializedName("locationId")
    val locationId: String,
    @SerializedName("locationName")
    val locationName: String,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("evseId")
    val evseId: String,
    @SerializedName("connectorId")
    val connectorId: String,
    @SerializedName("connectorStatus")
    val connectorStatus: Int,
    @SerializedName("stopChargingType")
    val stopChargingType: Int,
    @SerializedName("percentage")
    val percentage: Double? = null,
    @SerializedName("chargedKwh")
    val chargedKwh: Double? = null,
    @SerializedName("chargingTotalTime")
    val chargingTotalTime: String,
    @SerializedName("idleTime")
    val idleTime: String?,
    @SerializedName("chargingFee")
    val chargingFee: Int? = null,
    @SerializedName("voltage")
    val voltage: Double? = null,
    @SerializedName("amperage")
    val amperage: Double? = null,
    @SerializedName("power")
    val power: Double? = null,
    @SerializedName("autoChargeStatus")
    val autoChargeStatus: Int? = null,
    @SerializedName("autoChargeStart")
    val autoChargeStart: Boolean,
    @SerializedName("boundFailOperators")
    val boundFailOperators: List<OperatorDetail>
)
