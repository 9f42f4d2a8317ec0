/*
 * Handles a failed card list fetch by clearing the selected payment card to null, then passing the
 * exception to handleExceptions.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.viewModel

class FetchCardListOnError(private val viewModel: ChargingOpeningViewModel) :
    suspend (Exception) -> Unit {
    override suspend operator fun invoke(e: Exception) {
        viewModel._paymentCard.postValue(null)
        viewModel.handleExceptions(e)
    }
}
