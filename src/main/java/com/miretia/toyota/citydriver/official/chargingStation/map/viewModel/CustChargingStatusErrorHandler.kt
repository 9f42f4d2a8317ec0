/*
 * Failure callback for the customer charging-status fetch: ignores the exception and resets the
 * stored status to null.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.viewModel

internal class CustChargingStatusErrorHandler(private val viewModel: ChargingStationViewModel): suspend (e: Exception) -> Unit {
    override suspend fun invoke(exception: Exception) {
        viewModel._customerChargingStatus.value = null
    }
}
