/*
 * Holds one favorite-car service row: the service it stands for, plus Int resource ids for its
 * background, image, title color and title.
 */
package com.miretia.toyota.citydriver.official.ui.main.home.favorite

import com.miretia.toyota.citydriver.official.ui.list.BaseItem

data class FavoriteCarServiceItem(
    val service: FavoriteCarService,
    val backgroundIdRes: Int,
    val imageIdRes: Int,
    val titleColorIdRes: Int,
    val titleIdRes: Int
): BaseItem()
