/*
 * Applies a successful free-times response to the view model with the same field updates as the
 * candidate check. A non-empty time list navigates to date selection; an empty one raises a
 * failure event asking the user to pick another point.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

import com.miretia.hotaiandroidappsharelib.model.FactoryFreeTimes
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import timber.log.Timber

internal suspend fun handleFactoryFreeTimes(
    freeTimes: FactoryFreeTimes,
    model: CarReserveMaintainViewModel
) {
    Timber.d("free times: $freeTimes")
    model.getCandidateFactory(freeTimes.otherFactory)
    model._bpInsur.value = freeTimes.insur
    model._bpInsurNo.value = freeTimes.insurno
    model._bpInsurCd.value = freeTimes.insurcd
    model._bpHelp.value = freeTimes.help
    model._bpHasInsurNo.value = if (freeTimes.insur == "Y") {
        !freeTimes.insurno.isNullOrBlank()
    } else {
        null
    }
    // Runs after every insurance field is set, so the check sees the new values.
    model.formSubmitCheck()
    if (freeTimes.data.isNotEmpty()) {
        model._freeTimes.value = model.mapStringToDate(freeTimes.data)
        model._navigateToSelectDateAction.value = Event(Unit)
    } else {
        model._checkFreeTimesFailEvent.value = Event("該據點沒有可預約時段，請重新選擇。")
    }
}
