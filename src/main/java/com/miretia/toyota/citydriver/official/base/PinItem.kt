/*
 * Base type for map pins: a location and an overridable type, default 0.
 */
package com.miretia.toyota.citydriver.official.base

import com.google.android.gms.maps.model.LatLng

abstract class PinItem() {
    open val pingType: Int = 0
    abstract fun getLatLng(): LatLng
}
