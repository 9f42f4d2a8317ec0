/*
 * Wraps one consumption record as a list item, with a mutable flag for whether its detail section
 * is expanded.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record.consume

import com.miretia.hotaiandroidappsharelib.model.ConsumptionRecord
import com.miretia.toyota.citydriver.official.ui.list.BaseItem

data class ConsumeRecordItem(val data: ConsumptionRecord, var isOpen: Boolean = false) : BaseItem()
