/*
 * Holds one charging-point record whose JSON keys Gson maps onto the properties through the
 * @SerializedName names.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Only locationId, evseId and connectorId have no default, so Kotlin callers must supply them; the
 * other seven properties default to null when omitted.
 */
data class EVSEQrcode(
    @SerializedName("locationId") val locationId: String,
    @SerializedName("evseId") val evseId: String,
    @SerializedName("connectorId") val connectorId: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("operatorName") val operatorName: String? = null,
    @SerializedName("chargingSeconds") val chargingSeconds: Int? = null,
    @SerializedName("chargingPower") val chargingPower: Int? = null,
    @SerializedName("parkingHours") val parkingHours: Int? = null,
    @SerializedName("idleMinutes") val idleMinutes: Int? = null,
    @SerializedName("simulator") val simulator: Boolean? = null,
)
