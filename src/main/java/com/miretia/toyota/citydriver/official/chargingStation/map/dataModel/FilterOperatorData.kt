/*
 * Pairs an operator name with a selection flag that starts as true.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.dataModel

data class FilterOperatorData(
    val operatorName: String,
    var isSelected: Boolean = true
)
