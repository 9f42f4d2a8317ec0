/*
 * Stores the first order of an order-list response as the charging order detail, then signals
 * navigation to the payment result page or the payment page, depending on toResultPage. A
 * dataCount of 0 or an empty order list changes nothing.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetOrderListResponse
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEvent

internal fun ChargingViewModel.handleOrderListResponse(it: GetOrderListResponse, toResultPage: Boolean) {
    if (it.data.dataCount > 0 && it.data.orders.isNotEmpty()) {
        _chargingOrderDetail.value = it.data.orders[0]
        if (toResultPage) {
            _goToPaymentResultPage.postValue(ConsumableEvent(true))
        } else {
            _goToPaymentPage.postValue(ConsumableEvent(true))
        }
    }
}
