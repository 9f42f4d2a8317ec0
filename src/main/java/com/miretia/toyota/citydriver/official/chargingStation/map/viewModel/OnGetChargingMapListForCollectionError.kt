/*
 * Sends failures of the collection map-list fetch to the shared exception handling.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.viewModel

internal suspend fun ChargingStationViewModel.onGetChargingMapListForCollectionError(e: Exception) {
    handleExceptions(e)
}
