/*
 * Handles map-list fetch failures: a cancelled job is only logged, while every other exception
 * goes to the shared exception handling.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.viewModel

import timber.log.Timber
import java.util.concurrent.CancellationException

internal suspend fun ChargingStationViewModel.onGetChargingMapListError(e: Exception) {
    when(e) {
        is CancellationException -> {
            Timber.d(" inquiryChargingStationJob Cancelled")
        }
        else -> handleExceptions(e)
    }
}
