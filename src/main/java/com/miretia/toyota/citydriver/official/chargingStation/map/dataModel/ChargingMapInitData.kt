/*
 * Groups the account, payment and charge-order state for the charging map; chargeStatus defaults
 * to null.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.dataModel

data class ChargingMapInitData(
    val hasCreditCardAvailable: Boolean?,
    var hasAcct: Boolean,
    val hasPayment: Boolean,
    val hasCharge: Boolean,
    val chargeStatus: Int? = null,
    val orderId: String,
)
