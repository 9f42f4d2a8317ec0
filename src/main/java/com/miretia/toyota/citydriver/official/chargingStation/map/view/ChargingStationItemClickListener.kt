/*
 * Click callbacks for a charging-station entry. Each receives the tapped ChargingMapDisplayItem,
 * except onRemainingInfoClick, which does nothing by default so implementers may omit it.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.view

import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingMapDisplayItem

interface ChargingStationItemClickListener {
    fun onCollectionClick(item: ChargingMapDisplayItem)
    fun onDetailClick(item: ChargingMapDisplayItem)
    fun onOpenMapAppClick(item: ChargingMapDisplayItem)
    fun onRemainingInfoClick() { }
}
