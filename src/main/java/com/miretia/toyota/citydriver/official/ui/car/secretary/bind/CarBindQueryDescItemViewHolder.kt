/*
 * Row holder for BaseItem entries; bind reads nothing from the item, so the row keeps whatever its
 * passed-in view already shows.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.bind

import android.view.View
import com.miretia.toyota.citydriver.official.ui.list.BaseItem
import com.miretia.toyota.citydriver.official.ui.list.BaseItemViewHolder

class CarBindQueryDescItemViewHolder(itemView: View) :
    BaseItemViewHolder<BaseItem>(itemView) {

    override fun bind(item: BaseItem) {
    }
}
