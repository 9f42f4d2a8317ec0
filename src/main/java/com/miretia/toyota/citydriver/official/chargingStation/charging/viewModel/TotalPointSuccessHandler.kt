/*
 * Suspending callback that posts the String result it receives, unchanged, to the view model's
 * _miretiaPoint.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

internal class TotalPointSuccessHandler(
    private val viewModel: ChargingViewModel
) : suspend (String) -> Unit {
    override suspend fun invoke(result: String) {
        viewModel._miretiaPoint.postValue(result)
    }
}
