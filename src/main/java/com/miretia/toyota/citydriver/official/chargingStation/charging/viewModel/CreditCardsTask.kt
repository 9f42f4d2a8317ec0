/*
 * Suspending task that loads credit cards by calling the view model's getCreditCardsUseCase with
 * Unit.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import kotlinx.coroutines.CoroutineScope

internal class CreditCardsTask(
    private val viewModel: ChargingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The use case's result goes to handleResult along with new credit-card exception and
        // success handlers, each bound to this same view model.
        viewModel.handleResult(
            viewModel.getCreditCardsUseCase(Unit),
            CreditCardsExceptionHandler(viewModel),
            CreditCardsSuccessHandler(viewModel)
        )
    }
}
