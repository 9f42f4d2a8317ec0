/*
 * Holds fixed map settings: a fallback coordinate, a deviation tolerance and a button tag.
 */
package com.miretia.toyota.citydriver.official

import com.google.android.gms.maps.model.LatLng

object MapConstant {
    val DEFAULT_LOCATION = LatLng(25.0483, 121.5175)
    const val MAX_DEVIATION = 0.0001
    const val MY_LOCATION_BTN_TAG = "GoogleMapMyLocationButton"
}
