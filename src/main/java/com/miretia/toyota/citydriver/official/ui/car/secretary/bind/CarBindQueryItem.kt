/*
 * Holds one binding record's date and account text for the query list.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.bind

import com.miretia.toyota.citydriver.official.ui.list.BaseItem

data class CarBindQueryItem(
    val date: String,
    val account: String
) : BaseItem()
