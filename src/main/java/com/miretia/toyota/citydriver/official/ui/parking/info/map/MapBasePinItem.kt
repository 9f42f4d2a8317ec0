/*
 * Declares the fields a map pin must supply for the banner adapter and list view holder. Those
 * read businessState as a string to pick styling and openStatusName for the chip text.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info.map

import com.miretia.toyota.citydriver.official.base.PinItem

abstract class MapBasePinItem : PinItem() {
    abstract val name: String
    abstract val address: String
    /**
     * Both adapters print " ?" in place of a price of -9999.
     */
    abstract val price: Int
    abstract val totalLots: Int?
    abstract val availableLots: Int?
    abstract val isMiretiaPay: Boolean

    // 即時營業狀態相關
    abstract val currentBusinessHours: String
    abstract val state: BusinessStates
    abstract val openStatusName: String
    abstract val nextOpenTime: String
    abstract val comment: String
    abstract val businessState: String
    abstract val priceInfo: String
    abstract val priceInfoArray: List<String>
    abstract val contact: String

    abstract val distanceKm: String
}
