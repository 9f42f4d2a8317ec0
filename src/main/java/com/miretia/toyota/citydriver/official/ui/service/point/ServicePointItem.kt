/*
 * Wraps a ServicePoint as a map pin with its distance from the user in metres; getDistanceKm
 * formats that value, so 1534.0 becomes 1.53.
 */
package com.miretia.toyota.citydriver.official.ui.service.point

import com.google.android.gms.maps.model.LatLng
import com.miretia.hotaiandroidappsharelib.model.ServicePoint
import com.miretia.toyota.citydriver.official.base.PinItem

data class ServicePointItem(
    val distance: Double, val data: ServicePoint
) : PinItem() {

    override fun getLatLng(): LatLng = LatLng(data.lat, data.lng)

    fun getDistanceKm() = String.format("%.2f", distance / 1000)
}
