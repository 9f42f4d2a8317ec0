/*
 * Routes exceptions raised while resuming to the shared handleExceptions.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

internal fun ChargingViewModel.handleResumeException(e: Exception) {
    handleExceptions(e)
}
