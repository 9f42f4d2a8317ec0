/*
 * Pairs a DoStopChargingFailEnum category with a failure text; neither field may be null.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel

data class DoStopChargingFailData (val failEnum: DoStopChargingFailEnum,val failString:String)
