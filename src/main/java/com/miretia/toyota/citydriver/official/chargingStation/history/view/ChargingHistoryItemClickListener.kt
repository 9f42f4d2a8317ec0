/*
 * Callbacks for a charging history row: separate handlers for taps on an order's result, payment
 * and status, each given that order.
 */
package com.miretia.toyota.citydriver.official.chargingStation.history.view

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.ChargingOrderDetail

interface ChargingHistoryItemClickListener {
    fun onResultClick(item: ChargingOrderDetail)

    fun onPaymentClick(item: ChargingOrderDetail)

    fun onStatusClick(item: ChargingOrderDetail)
}
