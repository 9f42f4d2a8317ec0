/*
 * Callback receiving the ChargingSearchItem of the search result that was clicked.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.view

import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingSearchItem

interface ChargingStationSearchClickListener {
    fun onSearchItemClick(item: ChargingSearchItem)
}
