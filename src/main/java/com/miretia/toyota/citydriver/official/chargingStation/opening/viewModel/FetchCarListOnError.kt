/*
 * Handles a failed car list fetch by passing the exception to the view model's handleExceptions.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.viewModel

class FetchCarListOnError(private val viewModel: ChargingOpeningViewModel) : suspend (Exception) -> Unit {
    override suspend operator fun invoke(e: Exception) {
        viewModel.handleExceptions(e)
    }
}
