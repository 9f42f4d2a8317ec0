/*
 * Handles a fetched car list by posting it to _carList. Unless the list is empty, it then requests
 * the bind status of every licence plate and routes the result to FetchCarListResultOnSuccess or
 * FetchCarListResultOnError.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.viewModel

import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetBindCarsStatusRequest

class FetchCarListCoroutine(private val viewModel: ChargingOpeningViewModel) : suspend (List<Car>) -> Unit {
    override suspend operator fun invoke(list: List<Car>) {
        viewModel._carList.postValue(list)
        // An empty list sends no status request, so the available and unavailable lists are not
        // updated.
        if (list.isEmpty()) return

        viewModel.handleResult(
            result = viewModel.bindingCarStatusUseCase(
                GetBindCarsStatusRequest(
                    carNumbers = list.map { it.licensePlateNumber }
                )
            ),
            failure = FetchCarListResultOnError(viewModel),
            success = FetchCarListResultOnSuccess(viewModel)
        )
    }
}
