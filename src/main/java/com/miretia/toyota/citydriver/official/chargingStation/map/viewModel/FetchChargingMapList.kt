/*
 * Loads the charging-station map list through the use case and passes the result to the success or
 * error handler. The call can optionally be wrapped in the shared loading counter.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.viewModel

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetChargingMapListRequest

internal suspend fun ChargingStationViewModel.fetchChargingMapList(isShowLoading: Boolean, request: GetChargingMapListRequest,context: Context,myPosition: LatLng) {
    // The increment here and the decrement below use the same flag, so the counter stays balanced.
    if (isShowLoading) {
        increaseLoadingCount()
    }

    val getChargingMapListResult = getChargingMapStationListUseCase(request)

    handleResult(
        result = getChargingMapListResult,
        failure = { e -> onGetChargingMapListError(e) },
        success = { response ->
            onGetChargingMapListSuccess(response,context,myPosition)
        }
    )

    if (isShowLoading) {
        decreaseLoadingCount()
    }
}
