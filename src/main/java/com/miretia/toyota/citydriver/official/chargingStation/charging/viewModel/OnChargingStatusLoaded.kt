/*
 * Takes a loaded charging status, posts the bound-fail operators as a one-shot event and stores
 * the status data. It shows the auto-charge toast at most once per arming of
 * prepareAutoChargeToast.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetChargingStatusResponse
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEvent

internal fun ChargingViewModel.onChargingStatusLoaded(response: GetChargingStatusResponse) {
    _boundFailOperators.postValue(ConsumableEvent(response.data.boundFailOperators))
    _chargingStatus.value = response.data
    // onCustDataV2Loaded arms the flag. Clearing it at status 2 stops later loads from repeating
    // the toast.
    if (prepareAutoChargeToast && response.data.autoChargeStatus != null) {
        if (response.data.autoChargeStatus == 2) {
            prepareAutoChargeToast = false
            _showAutoChargeToast.postValue(ConsumableEvent(true))
        }
    }
}
