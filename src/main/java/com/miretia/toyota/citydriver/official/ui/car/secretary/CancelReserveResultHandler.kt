/*
 * Handles the outcome of a cancel-reserve call by logging it after a fixed pause; only a
 * successful result fires a one-shot event and then calls getReserveList for the same car.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.hotaiandroidappsharelib.model.CancelReserveResult
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import kotlinx.coroutines.delay
import timber.log.Timber

internal suspend fun CarReserveRecordViewModel.onCancelReserveResult(result: CancelReserveResult, carNumber: String) {
    // Wait 2 seconds before handling the result and reloading the list
    delay(2000)

    Timber.d("result = $result")
    // A failed result stops after the debug log, so no event fires and nothing is reloaded.
    if (result.isSuccess) {
        _cancelReserveSucceededEvent.value = Event(Unit)

        getReserveList(carNumber)
    }
}
