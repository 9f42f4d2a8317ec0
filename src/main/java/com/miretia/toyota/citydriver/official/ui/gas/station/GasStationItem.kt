/*
 * Holds one gas station's details, prices and open status for the list and map pins. Its position
 * is exposed only through the PinItem getLatLng override.
 */
package com.miretia.toyota.citydriver.official.ui.gas.station

import com.google.android.gms.maps.model.LatLng
import com.miretia.hotaiandroidappsharelib.model.GasStationType
import com.miretia.hotaiandroidappsharelib.model.OpenStatus
import com.miretia.toyota.citydriver.official.base.PinItem

data class GasStationItem(
    private val latLng: LatLng,
    val name: String,
    val address: String,
    val contact: String,
    val type: GasStationType,
    val nextOpenTime: String,
    val fullOpenTime: String,
    val distance: Double,
    val openStatus: OpenStatus,
    val gasSupply: String,
    val gas92Price: Double?,
    val gas95Price: Double?,
    val gas98Price: Double?,
    val gasDieselPrice: Double?,
    val isOpen24Hours: Boolean
) : PinItem() {

    override fun getLatLng(): LatLng = latLng

    /**
     * Divides distance by 1000 and formats it to two decimals, so 1234.0 gives "1.23". The default
     * locale may use a comma as the separator.
     */
    fun getDistanceKm() = "%.2f".format(distance/1000)
}
