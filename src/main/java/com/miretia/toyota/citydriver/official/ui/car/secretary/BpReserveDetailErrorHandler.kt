/*
 * Logs a failed BP reserve detail fetch as a Timber error, keeping the exception.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import timber.log.Timber

internal fun onGetBpReserveDetailError(e: Exception) {
    Timber.e(e, "getBPReserveDetail (CRAPP023_Q02) failed")
}
