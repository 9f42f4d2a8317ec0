/*
 * Forwards a failed point-setting update's exception to the view model's general exception
 * handling.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

class UpdatePointSettingExceptionHandler(
    private val viewModel: ChargingViewModel
) {
    suspend operator fun invoke(e: Exception) {
        viewModel.handleExceptions(e)
    }
}
