/*
 * Fetches free booking times for the given service point and, on success, writes candidate
 * factories, the insurance fields and the free times into the view model's state. An empty time
 * list clears the selected factory instead of navigating to candidate selection.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

import com.miretia.hotaiandroidappsharelib.model.GetFactoryFreeTimesParameter
import com.miretia.hotaiandroidappsharelib.model.ServicePoint
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import timber.log.Timber

internal suspend fun checkCandidateFactoryFreeTimes(
    servicePoint: ServicePoint,
    model: CarReserveMaintainViewModel,
    rmFlag: String
) {
    // `_car` must already hold a value, or the `!!` throws. The last argument is "Y" only when the
    // fix-flag content is true, so null or false gives "N".
    val getFactoryFreeTimesParameter =
        GetFactoryFreeTimesParameter(
            servicePoint.dealerCode,
            servicePoint.factoryCode,
            model._car.value!!.licensePlateNumber,
            model.isFromBP,
            rmFlag,
            if (model._isFixFlag.value?.peekContent() == true) "Y" else "N"
        )
    val result = model.getFactoryFreeTimesUseCase(getFactoryFreeTimesParameter)
    model.handleResult(result) { freeTimes ->
        Timber.d("free times: $freeTimes")
        model.getCandidateFactory(freeTimes.otherFactory)
        model._bpInsur.value = freeTimes.insur
        model._bpInsurNo.value = freeTimes.insurno
        model._bpInsurCd.value = freeTimes.insurcd
        model._bpHelp.value = freeTimes.help
        // Null unless insur is "Y"; otherwise true only for a non-blank number, e.g. insur "Y"
        // with insurno " " gives false.
        model._bpHasInsurNo.value = if (freeTimes.insur == "Y") {
            !freeTimes.insurno.isNullOrBlank()
        } else {
            null
        }
        model.formSubmitCheck()
        if (freeTimes.data.isNotEmpty()) {
            model._freeTimes.value = model.mapStringToDate(freeTimes.data)
            model._navigateToSelectCandidateAction.value = Event(Unit)
        }else {
            model._factory.value = null
        }
    }
}
