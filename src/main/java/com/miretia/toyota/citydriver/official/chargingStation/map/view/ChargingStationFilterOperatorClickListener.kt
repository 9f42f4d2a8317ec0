/*
 * Operator-grid callback. The fragment uses it to resync its select-all box.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.view

interface ChargingStationFilterOperatorClickListener {
    fun onOperatorClick()
}
