/*
 * Wraps a LandPaid record so it can be shown as a list item.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.loan

import com.miretia.hotaiandroidappsharelib.model.LandPaid
import com.miretia.toyota.citydriver.official.ui.list.BaseItem

data class BillPaidItem(
    val data: LandPaid
) : BaseItem()
