/*
 * Describes one search result by id, leaving name and address mutable.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.dataModel

data class ChargingSearchItem(
    val id: String,
    var name: String,
    var address: String,
)
