package com.miretia.toyota.citydriver.official.ui.car.reserve

import com.miretia.toyota.citydriver.official.ui.list.BaseItem

/**
 * 定期保養配件類別及注意事項
 */
data class PeriodicPartsItem(val title: String, val url: String?) : BaseItem()
