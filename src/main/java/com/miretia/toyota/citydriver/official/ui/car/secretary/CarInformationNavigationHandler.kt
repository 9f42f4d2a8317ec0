/*
 * Success callback for a car-information result: it copies the last reception specialist, repair
 * suggestions and mapped car profile into the view model's state, then picks the next screen from
 * the maintenance state derived from the result.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.GetCarInformationResult

internal class CarInformationNavigationHandler(
    private val viewModel: CarReserveRecordViewModel,
    private val car: Car
) : suspend (GetCarInformationResult) -> Unit {
    override suspend operator fun invoke(result: GetCarInformationResult) {
        // orEmpty turns a null specialist or null suggestions into empty values, so these states
        // are never set to null.
        viewModel._lastReceptionSpecialist.value = result.lastReceptionSpecialist.orEmpty()
        viewModel._suggestionsToBeRepairedLastTime.value =
            result.repairSuggestions.orEmpty()
        viewModel._currentCarProfile.value = result.mapToCarProfile()

        val recordDetailLoader = CarRecordDetailLoader(viewModel, car)
        // The loader is wrapped in a lambda, so the record-detail request runs only if
        // mapToCarMaintenanceState calls it; both appointment states lead to reserve maintenance,
        // and any other state leads to the car secretary.
        when (result.mapToCarMaintenanceState { recordDetailLoader() }) {
            is MaintenanceUiStatus.HaveAppointment,
            is MaintenanceUiStatus.NoAppointment -> viewModel.navigateToCarReserveMaintenance(car)

            else -> viewModel.navigateToCarSecretary()
        }
    }
}
