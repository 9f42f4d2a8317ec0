/*
 * Holds a selectable date entry for a list of free time slots.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve

import com.miretia.toyota.citydriver.official.ui.list.BaseItem
import java.util.Date

data class FreeTimeItem(val date: Date, var isSelected: Boolean = false) : BaseItem()
