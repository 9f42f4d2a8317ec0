/*
 * Wraps a list of charging orders with a count, per-status statistics and totals, as parsed by
 * Gson from JSON.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * totalChargedKwh uses BigDecimal to keep the decimal energy value exact, while totalChargingFee
 * holds a whole-number Int.
 */
data class ChargingOrderList(
    @SerializedName("dataCount")
    val dataCount: Int,

    @SerializedName("chargingStat")
    val chargingStat: List<ChargingOrderStatus>,

    @SerializedName("totalChargedKwh")
    val totalChargedKwh: BigDecimal,

    @SerializedName("totalChargingFee")
    val totalChargingFee: Int,

    @SerializedName("orders")
    val orders: List<ChargingOrderDetail>
)
