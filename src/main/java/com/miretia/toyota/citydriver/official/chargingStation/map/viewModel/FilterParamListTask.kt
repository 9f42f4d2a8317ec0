/*
 * Coroutine task that fetches the system parameter list, keeps only maxPowerLimit, and publishes
 * it as an Int on the view model.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetParamListRequest

import kotlinx.coroutines.CoroutineScope

internal class FilterParamListTask(private val viewModel: ChargingStationViewModel): suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // A failure goes to handleExceptions and leaves _maxPowerLimit unchanged.
            handleResult(
                result = getParameterListUseCase(GetParamListRequest("")),
                errorAction = {
                    handleExceptions(it)
                }, successAction = {
                    it.data.params.forEach { paramDetail ->
                        when (paramDetail.sysParam) {
                            "maxPowerLimit" -> _maxPowerLimit.value = paramDetail.sysParamValue.toInt()
                        }
                    }
                })
        }
    }
}
