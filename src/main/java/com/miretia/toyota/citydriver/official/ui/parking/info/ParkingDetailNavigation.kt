package com.miretia.toyota.citydriver.official.ui.parking.info

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.miretia.hotaiandroidappsharelib.model.ParkingInfo

/** Converts a parking info + distance into a pin and opens its detail. */
internal fun ViewModelFramework.showParkingDetail(parkingInfo: ParkingInfo?, myPosition: LatLng) {
    // A null parking info does nothing and no detail opens.
    parkingInfo?.also { parking ->
        val distance = SphericalUtil.computeDistanceBetween(myPosition, LatLng(parking.lat, parking.lng))
        goToDetail(parking.toItem(distance))
    }
}
