/*
 * Pairs a DoRepayFailEnum category with a failure text; neither field may be null.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel

data class DoRepayFailData (val failEnum: DoRepayFailEnum,val failString:String)
