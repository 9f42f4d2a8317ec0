package com.miretia.toyota.citydriver.official.ui.car.reserve

import com.miretia.toyota.citydriver.official.ui.list.BaseItem

import java.util.Date

/**
 * 可預約時間 List Item。
 */
data class FreeTimeItem(val date: Date, var isSelected: Boolean = false) : BaseItem()
