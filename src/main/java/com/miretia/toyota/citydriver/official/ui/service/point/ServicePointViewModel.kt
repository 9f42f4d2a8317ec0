package com.miretia.toyota.citydriver.official.ui.service.point

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.miretia.hotaiandroidappsharelib.model.ServicePoint

/**
 * Keeps input order; distance is the spherical distance in metres from myPosition.
 */
fun List<ServicePoint>.mapToItem(myPosition: LatLng) = this.map {
    ServicePointItem(
        distance = SphericalUtil.computeDistanceBetween(
            myPosition,
            LatLng(it.lat, it.lng)
        ), data = it
    )
}
