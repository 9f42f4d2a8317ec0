/*
 * Callback for car card taps; itemClicked does nothing by default.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.adapter

interface AvailableCarClickListener {
    fun itemClicked() {}
}
