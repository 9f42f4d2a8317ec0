/*
 * Passes a failed opening submission to the shared exception handler.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.viewModel

internal fun ChargingOpeningViewModel.onSubmitError(e: Exception) = handleExceptions(e)
