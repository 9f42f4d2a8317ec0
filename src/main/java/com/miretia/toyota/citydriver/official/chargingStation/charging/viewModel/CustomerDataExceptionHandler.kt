/*
 * Suspending callback for the customer-data load that forwards any Exception it receives to the
 * view model's handleExceptions.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

internal class CustomerDataExceptionHandler(
    private val viewModel: ChargingViewModel
) : suspend (Exception) -> Unit {
    override suspend fun invoke(exception: Exception) {
        viewModel.handleExceptions(exception)
    }
}
