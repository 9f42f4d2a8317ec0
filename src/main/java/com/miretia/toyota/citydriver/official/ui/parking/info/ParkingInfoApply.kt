/*
 * Turns a nullable list of fetched parking lots into map pins sorted by distance from the user's
 * position. It writes the pins to mPins and then fires both search events.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.miretia.hotaiandroidappsharelib.model.ParkingInfo
import com.miretia.hotaiandroidappsharelib.shared.result.Event

/** Converts fetched parking info into map pins sorted by distance and emits search results. */
internal fun ViewModelFramework.applyParkingInfo(parkingInfo: List<ParkingInfo>?, myPosition: LatLng) {
    val items = parkingInfo?.map { parking ->
        val distance = SphericalUtil.computeDistanceBetween(myPosition, LatLng(parking.lat, parking.lng))
        parking.toItem(distance)
    }?.sortedBy { it.distance }
    // A null input clears the pins instead of leaving the previous ones in place.
    mPins.value = items ?: emptyList()
    _searchResult.value = Event(Unit)
    _searchSuccessResult.value = Event(Unit)
}
