/*
 * Stores retried status data, with none of the operator event or toast check that
 * onChargingStatusLoaded performs.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetChargingStatusResponse

internal fun ChargingViewModel.onChargingStatusRetryLoaded(response: GetChargingStatusResponse) {
    _chargingStatus.value = response.data
}
