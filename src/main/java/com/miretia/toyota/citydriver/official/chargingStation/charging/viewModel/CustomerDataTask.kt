/*
 * Suspending task that loads customer data through the view model's getCustomerDataV2UseCase.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustDataRequst

import kotlinx.coroutines.CoroutineScope

internal class CustomerDataTask(
    private val viewModel: ChargingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The request is built with no arguments, and the result goes to handleResult with new
        // customer-data exception and success handlers bound to this view model.
        viewModel.handleResult(
            viewModel.getCustomerDataV2UseCase(GetCustDataRequst()),
            CustomerDataExceptionHandler(viewModel),
            CustomerDataSuccessHandler(viewModel)
        )
    }
}
