/*
 * Maps the collection response into display items relative to the user's position, then replaces
 * the collection list with them, nearest first.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.viewModel

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetChargingMapListResponse

internal suspend fun ChargingStationViewModel.onGetChargingMapListForCollectionSuccess(response: GetChargingMapListResponse,context: Context,myPosition: LatLng) {
    val displayList = mappingToDisplayList(context, myPosition, response.data)
    // Sorting on the float value orders the items by number, so 2.5 comes before 10.
    _collectionList.value = displayList.sortedBy { it.distance.toFloat() }
}
