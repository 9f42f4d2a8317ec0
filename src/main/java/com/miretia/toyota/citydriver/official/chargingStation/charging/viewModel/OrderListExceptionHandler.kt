/*
 * Routes order-list failures to the view model's shared handleExceptions.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

internal fun ChargingViewModel.handleOrderListException(e: Exception) {
    handleExceptions(e)
}
