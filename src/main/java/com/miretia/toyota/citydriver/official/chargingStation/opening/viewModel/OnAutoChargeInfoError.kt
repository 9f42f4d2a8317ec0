/*
 * Passes an auto-charge info load failure to the shared exception handler.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.viewModel

internal fun ChargingOpeningViewModel.onAutoChargeInfoError(e: Exception) = handleExceptions(e)
