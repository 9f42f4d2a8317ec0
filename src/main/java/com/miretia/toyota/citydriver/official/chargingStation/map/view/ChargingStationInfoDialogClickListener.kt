/*
 * Four click callbacks, one per action in a charging-station info dialog.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.view

interface ChargingStationInfoDialogClickListener {
    fun onQaItemClick()
    fun onPhoneClick()
    fun onLegendClick()
    fun onCustomerListClick()
}
