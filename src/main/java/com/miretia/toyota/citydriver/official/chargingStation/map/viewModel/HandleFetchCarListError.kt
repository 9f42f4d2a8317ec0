/*
 * Passes car-list fetch failures to the view model's shared exception handling.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.viewModel

internal suspend fun ChargingStationViewModel.handleFetchCarListError(e: Exception) {
    handleExceptions(e)
}
