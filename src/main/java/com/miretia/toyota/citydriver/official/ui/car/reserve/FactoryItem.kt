/*
 * Wraps a service point row with a mutable selection flag that the adapter reads to pick the
 * highlight.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

import com.miretia.toyota.citydriver.official.ui.list.BaseItem
import com.miretia.toyota.citydriver.official.ui.service.point.ServicePointItem

data class FactoryItem(val point: ServicePointItem, var isSelected: Boolean = false) : BaseItem()
