/*
 * Coroutine task that loads the charging operator list and publishes it through the view model's
 * _operators value.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetOperatorListRequest

import kotlinx.coroutines.CoroutineScope

internal class FilterOperatorListTask(private val viewModel: ChargingStationViewModel):suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // The request takes no arguments. handleResult sends a failure to the view model's
            // shared handleExceptions and a success to _operators, so the previous list stays in
            // place on error.
            handleResult(result = getOperatorListUseCase (GetOperatorListRequest()),
                errorAction = {
                    handleExceptions(it)
                },
                successAction = { response ->
                    _operators.value = response.data.operators
                })
        }
    }
}
