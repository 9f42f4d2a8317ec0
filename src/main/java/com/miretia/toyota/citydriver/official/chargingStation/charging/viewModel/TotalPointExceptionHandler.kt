/*
 * Suspending callback for the total-point load that forwards any Exception it receives to the view
 * model's handleExceptions.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

internal class TotalPointExceptionHandler(
    private val viewModel: ChargingViewModel
) : suspend (Exception) -> Unit {
    override suspend fun invoke(exception: Exception) {
        viewModel.handleExceptions(exception)
    }
}
