/*
 * Fetches car information for one car by building a request from its plate number and custId,
 * calling the view model's use case, and passing the result to handleResult with a
 * CarInformationNavigationHandler as the success callback.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.GetCarInformationParameter

internal class CarInformationLoadAction(
    private val viewModel: CarReserveRecordViewModel,
    private val car: Car
) {
    suspend operator fun invoke() {
        val parameter = GetCarInformationParameter(
            licensePlateNumber = car.licensePlateNumber,
            customIdNumber = car.custId
        )
        val result = viewModel.getCarInformationUseCase(parameter)
        viewModel.handleResult(result, success = CarInformationNavigationHandler(viewModel, car))
    }
}
