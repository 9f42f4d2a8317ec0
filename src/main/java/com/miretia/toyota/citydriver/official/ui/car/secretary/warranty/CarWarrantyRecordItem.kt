/*
 * Holds one warranty record's display strings; the mutable isOpen flag tells the view holder
 * whether to show the record's detail section.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.warranty

import com.miretia.toyota.citydriver.official.ui.list.BaseItem

data class CarWarrantyRecordItem (
    val date: String,
    val milage: String,
    val total: String,
    val number: String,
    val customerRequest: String,

    var isOpen: Boolean = false,
    val factoryCode: String,
    val dealerCode: String
): BaseItem()
