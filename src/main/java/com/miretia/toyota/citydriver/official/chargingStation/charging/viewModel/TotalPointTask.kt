/*
 * Suspending task that calls the view model's getTotalPointUseCase with Unit and hands the result
 * to handleResult with new total-point exception and success handlers.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import kotlinx.coroutines.CoroutineScope

internal class TotalPointTask(
    private val viewModel: ChargingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.handleResult(
            viewModel.getTotalPointUseCase(Unit),
            TotalPointExceptionHandler(viewModel),
            TotalPointSuccessHandler(viewModel)
        )
    }
}
