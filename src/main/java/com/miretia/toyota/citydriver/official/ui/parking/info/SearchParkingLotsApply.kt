/*
 * Builds pins sorted by distance from a non-null search result and replaces mPins with them. It
 * then emits the success and result events, and also a no-result event when nothing was found.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.miretia.hotaiandroidappsharelib.model.ParkingInfo
import com.miretia.hotaiandroidappsharelib.shared.result.Event

/** Updates search results on the map + emits list outcomes; handles empty result. */
internal fun ViewModelFramework.applySearchResults(parkingInfo: List<ParkingInfo>, myPosition: LatLng) {
    val list = parkingInfo.map { parking ->
        val distance = SphericalUtil.computeDistanceBetween(myPosition, LatLng(parking.lat, parking.lng))
        parking.toItem(distance)
    }.sortedBy { it.distance }
    mPins.value = list
    _searchSuccessResult.value = Event(Unit)
    _searchResult.value = Event(Unit)
    // An empty list still replaces the old pins and fires both earlier events first.
    if (list.isEmpty()) {
        _noSearchResultEvent.value = Event(Unit)
    }
}
