/*
 * Stores the fetched stations, sorted by distance, as the unfiltered master list. It then shows
 * them on the map directly or through the active filter.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.viewModel

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetChargingMapListResponse

internal suspend fun ChargingStationViewModel.onGetChargingMapListSuccess(response: GetChargingMapListResponse,context: Context, myPosition: LatLng) {
    val stationList = mappingToDisplayList(context, myPosition, response.data).sortedBy { it.distance.toFloat() }

    // The list is cleared before it is refilled, so stations from an earlier fetch do not remain.
    originalDisplayList.clear()
    originalDisplayList.addAll(stationList)
    if (chargingFilterItem.getIsDefault()) {
        mPins.value = originalDisplayList
    } else {
        setDisplayFiltered()
    }
}
