/*
 * Fetches the stored credit cards through the view model's use case and passes the result to its
 * resume failure or success callback.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import kotlinx.coroutines.CoroutineScope

class ResumeCreditCardsTask(
    private val viewModel: ChargingViewModel
) {
    suspend operator fun CoroutineScope.invoke() {
        val result = viewModel.getCreditCardsUseCase.invoke(Unit)
        viewModel.handleResult(result, viewModel::onResumeFailure, viewModel::onResumeSuccess)
    }
}
