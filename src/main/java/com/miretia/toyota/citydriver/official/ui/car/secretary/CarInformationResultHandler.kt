/*
 * Stores a car-information result in the view model's state, writing the same three values as
 * CarInformationNavigationHandler with null specialist and suggestions turned into empty values,
 * but without navigating afterwards.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.hotaiandroidappsharelib.model.GetCarInformationResult

internal class CarInformationResultHandler(
    private val viewModel: CarReserveRecordViewModel
) : suspend (GetCarInformationResult) -> Unit {
    override suspend operator fun invoke(result: GetCarInformationResult) {
        viewModel._lastReceptionSpecialist.value =
            result.lastReceptionSpecialist.orEmpty()
        viewModel._suggestionsToBeRepairedLastTime.value =
            result.repairSuggestions.orEmpty()
        viewModel._currentCarProfile.value = result.mapToCarProfile()
    }
}
