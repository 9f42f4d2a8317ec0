/*
 * Callback telling, on a location item click, whether confirm should be enabled.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.view

interface LocationDialogItemClickListener {
    fun onLocationItemClick(confirmBtnEnable: Boolean)
}
