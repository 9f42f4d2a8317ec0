/*
 * Routes a customer-data failure straight to the shared handleExceptions handler.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

internal fun ChargingViewModel.onCustDataV2Error(exception: Exception) {
    handleExceptions(exception)
}
