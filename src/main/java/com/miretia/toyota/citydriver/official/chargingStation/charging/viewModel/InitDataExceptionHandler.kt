/*
 * Suspending callback that forwards any Exception it receives to the view model's
 * handleExceptions, the same as the other exception handlers.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

internal class InitDataExceptionHandler(
    private val viewModel: ChargingViewModel
) : suspend (Exception) -> Unit {
    override suspend fun invoke(exception: Exception) {
        viewModel.handleExceptions(exception)
    }
}
