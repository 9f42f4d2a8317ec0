/*
 * Follows the same steps as the candidate check, but a non-empty result signals the date-selection
 * screen instead of candidate selection.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve.viewmodel

import com.miretia.hotaiandroidappsharelib.model.FactoryFreeTimes
import com.miretia.hotaiandroidappsharelib.shared.result.Event

import timber.log.Timber

internal class CheckFactoryFreeTimes(
    private val model: BaseEditCarReserveMaintainViewModel
) {
    suspend operator fun invoke(times: FactoryFreeTimes) {
        Timber.d("free times: $times")

        //抓取該備案工廠資訊
        model.getCandidateFactory(times.otherFactory)

        if (times.data.isNotEmpty()) {
            // Slot strings are converted to dates by the view model before they are published.
            model._freeTimes.value = model.mapStringToDate(times.data)

            model._navigateToSelectDateAction.value = Event(Unit)
        } else {
            // Empty data clears the factory and skips navigation, though the factory lookup above
            // has still run.
            model._factory.value = null
        }
    }
}
