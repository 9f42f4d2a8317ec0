/*
 * Logs the submission response and posts its success flag, wrapped in a ConsumableEvent, to
 * _isOpeningSuccess.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.AddCustAcctResponse
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEvent
import timber.log.Timber

internal fun ChargingOpeningViewModel.onSubmitResponse(response: AddCustAcctResponse) {
    // Debug-level log of the whole response through its toString.
    Timber.d(response.toString())
    _isOpeningSuccess.postValue(ConsumableEvent(response.isSuccessfuleGrabData))
}
