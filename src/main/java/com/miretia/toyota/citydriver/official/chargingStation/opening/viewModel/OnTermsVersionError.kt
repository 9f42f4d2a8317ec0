/*
 * Passes a failed terms-version lookup to the shared exception handler.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.viewModel

internal fun ChargingOpeningViewModel.onTermsVersionError(e: Exception) = handleExceptions(e)
