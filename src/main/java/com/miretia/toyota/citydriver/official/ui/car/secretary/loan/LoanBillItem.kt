/*
 * Wraps one LoanBill in a BaseItem subclass, with data-class equality over the bill.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.loan

import com.miretia.hotaiandroidappsharelib.model.LoanBill
import com.miretia.toyota.citydriver.official.ui.list.BaseItem

data class LoanBillItem(val data: LoanBill) : BaseItem()
