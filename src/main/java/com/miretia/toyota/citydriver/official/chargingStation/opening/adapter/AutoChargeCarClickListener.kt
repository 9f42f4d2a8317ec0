/*
 * Callback for a car card tap, with the new checked state and plate; the default body does
 * nothing.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.adapter

interface AutoChargeCarClickListener{
    fun itemClicked(isSelected:Boolean,carPlate: String) {}
}
