/*
 * Reads customer data to arm the auto-charge toast, then always requests the charging status.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustDataV2Response

internal fun ChargingViewModel.onCustDataV2Loaded(response: GetCustDataV2Response) {
    response.data.carInfo?.let { carInfo ->
        if (carInfo.isNotEmpty()) {
            // Any car with autoChargeStatus 1 sets the flag. Nothing here clears it, so an earlier
            // true value survives.
            carInfo.forEach { car ->
                if (car.autoChargeStatus != null && car.autoChargeStatus == 1) {
                    prepareAutoChargeToast = true
                }
            }
        }
    }
    getChargingStatus(true)
}
