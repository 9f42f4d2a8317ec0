/*
 * Maps a ParkingInfo record into a ParkingInfoItem pin, copying fields by name, with the distance
 * passed in by the caller.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import com.google.android.gms.maps.model.LatLng
import com.miretia.hotaiandroidappsharelib.model.ParkingInfo

fun ParkingInfo.toItem(distance: Double): ParkingInfoItem {
    // openStatus becomes businessState, which the item's state reads; nextOpenTime is always blank
    // and pingType always 0 here.
    return ParkingInfoItem(
        latLng = LatLng(lat, lng),
        name = name,
        address = address,
        contact = contact,
        distance = distance,
        comment = comment,
        building = building,
        price = price,
        businessState = openStatus,
        nextOpenTime = "",
        isMiretiaPay = isMiretiaPay,
        priceInfo = priceInfo,
        pingType = 0,
        openStatusName = openStatusName,
        totalLots = totalLots,
        availableLots = availableLots,
        currentBusinessHours = currentBusinessHours,
        priceInfoArray = priceInfoArray,
        fullBusinessHours = fullBusinessHours)
}
