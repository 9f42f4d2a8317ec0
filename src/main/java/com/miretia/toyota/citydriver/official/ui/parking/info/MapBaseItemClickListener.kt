/*
 * Declares the three actions a tapped map pin item can trigger, and each action receives that
 * item.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import com.miretia.toyota.citydriver.official.ui.parking.info.map.MapBasePinItem

interface MapBaseItemClickListener<I : MapBasePinItem> {
    fun onDetailClick(item: I)
    fun onDialClick(item: I)
    fun onOpenMapAppClick(item: I)
}
