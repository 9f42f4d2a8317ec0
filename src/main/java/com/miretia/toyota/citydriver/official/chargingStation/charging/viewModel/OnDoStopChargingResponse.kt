/*
 * Handles the stop-charging reply by either polling the status again or moving to the payment
 * result page.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoStopChargingResponse
import com.miretia.toyota.citydriver.official.chargingStation.charging.view.dialog.GrayLoadingDialog
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEvent

internal fun ChargingViewModel.onDoStopChargingResponse(response: DoStopChargingResponse) {
    // Null data fails this check and falls through to the else branch.
    if (response.data?.orderStatus == 6){
        getChargingStatus(true)
    } else {
        // Null data leaves the order detail untouched but still navigates to the result page.
        _doStopChargingShowLoading.value = ConsumableEvent(GrayLoadingDialog.TriggerData(null))
        response.data?.let {
            _chargingOrderDetail.value = it
        }
        _goToPaymentResultPage.postValue(ConsumableEvent(true))
    }
}
