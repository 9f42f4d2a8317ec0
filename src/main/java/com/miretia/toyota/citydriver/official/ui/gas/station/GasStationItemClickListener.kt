/*
 * Callbacks for a station row's detail, dial and map-app actions, each given the tapped item.
 */
package com.miretia.toyota.citydriver.official.ui.gas.station

interface GasStationItemClickListener {
    fun onDetailClick(item: GasStationItem)
    fun onDialClick(item: GasStationItem)
    fun onOpenMapAppClick(item: GasStationItem)
}
