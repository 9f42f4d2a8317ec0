/*
 * Pairs a HomeMenu entry with the title and image resource ids shown for it.
 */
package com.miretia.toyota.citydriver.official.ui.main.home.menu

import com.miretia.toyota.citydriver.official.ui.list.BaseItem

data class HomeMenuItem (
    val menu: HomeMenu,
    val titleIdRes: Int,
    val imageIdRes: Int
) : BaseItem()
