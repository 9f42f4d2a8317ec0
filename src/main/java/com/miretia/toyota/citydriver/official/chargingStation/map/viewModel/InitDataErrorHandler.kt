/*
 * Failure callback that forwards any exception unchanged to the view model's shared
 * handleExceptions logic.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.viewModel

internal class InitDataErrorHandler(private val viewModel: ChargingStationViewModel): suspend (e: Exception) -> Unit {
    override suspend fun invoke(exception: Exception) {
        with(viewModel) {
            handleExceptions(exception)
        }
    }
}
