/*
 * Clears the status and, unlike the retry path, posts no dialog trigger.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

internal fun ChargingViewModel.onGetChargingStatusError(exception: Exception) {
    _chargingStatus.value = null
    handleDoStopChargingSpecialError(exception)
}
