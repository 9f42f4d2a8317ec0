/*
 * Handles a free-time result for a backup factory by asking the view model to load that factory,
 * then either publishes the parsed slots and signals candidate selection, or clears the factory.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve.viewmodel

import com.miretia.hotaiandroidappsharelib.model.FactoryFreeTimes
import com.miretia.hotaiandroidappsharelib.shared.result.Event

import timber.log.Timber

internal class CheckCandidateFactoryFreeTimes(
    private val model: BaseEditCarReserveMaintainViewModel
) {
    suspend operator fun invoke(times: FactoryFreeTimes) {
        Timber.d("free times: $times")

        //抓取該備案工廠資訊
        model.getCandidateFactory(times.otherFactory)

        if (times.data.isNotEmpty()) {
            model._freeTimes.value = model.mapStringToDate(times.data)

            // A new Event is assigned each call, so observers get a fresh value even when
            // repeated.
            model._navigateToSelectCandidateAction.value = Event(Unit)
        } else {
            // With no slots there is no navigation; the factory lookup above has still run.
            model._factory.value = null
        }
    }
}
