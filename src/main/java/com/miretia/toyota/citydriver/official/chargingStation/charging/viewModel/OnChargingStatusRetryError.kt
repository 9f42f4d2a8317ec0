/*
 * When a status retry fails, posts a loading-dialog trigger with null data, clears the stored
 * status, then hands the exception to handleDoStopChargingSpecialError.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import com.miretia.toyota.citydriver.official.chargingStation.charging.view.dialog.GrayLoadingDialog
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEvent

internal fun ChargingViewModel.onChargingStatusRetryError(exception: Exception) {
    _doStopChargingShowLoading.value = ConsumableEvent(GrayLoadingDialog.TriggerData(null))
    _chargingStatus.value = null
    handleDoStopChargingSpecialError(exception)
}
