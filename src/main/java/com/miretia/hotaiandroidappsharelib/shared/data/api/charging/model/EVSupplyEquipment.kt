/*
 * Holds one charging point read from JSON through Gson SerializedName keys; evseId, status,
 * capability codes and connectors have no default, while floor, images, parking and remark default
 * to null.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class EVSupplyEquipment(
    @SerializedName("evseId") val evseId: String,
    @SerializedName("evseStatus") val evseStatus: Int,
    @SerializedName("floorLevel") val floorLevel: String? = null,
    @SerializedName("images") val images: List<String>? = null,
    @SerializedName("parkingInfo") val parkingInfo: String? = null,
    @SerializedName("remark") val remark: String? = null,
    @SerializedName("capability") val capability: List<Int>,
    @SerializedName("connectors") val connectors: List<EVChargingConnector>
)
