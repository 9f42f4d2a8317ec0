/*
 * Handles a failed bind status request by passing the exception to handleExceptions.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.viewModel

class FetchCarListResultOnError(private val viewModel: ChargingOpeningViewModel) : suspend (Exception) -> Unit {
    override suspend operator fun invoke(e: Exception) {
        viewModel.handleExceptions(e)
    }
}
