/*
 * On a failed stop-charging call, sets the stop-charging loading event with GrayLoadingDialog
 * trigger data of null. It then passes the exception to the view model's
 * handleDoStopChargingSpecialError.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import com.miretia.toyota.citydriver.official.chargingStation.charging.view.dialog.GrayLoadingDialog
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEvent

internal class DoStopChargingFailHandler(
    private val viewModel: ChargingViewModel
) {

    suspend fun handle(e: Exception) {
        viewModel._doStopChargingShowLoading.value = ConsumableEvent(GrayLoadingDialog.TriggerData(
            null))

        viewModel.handleDoStopChargingSpecialError(e)
    }
}
