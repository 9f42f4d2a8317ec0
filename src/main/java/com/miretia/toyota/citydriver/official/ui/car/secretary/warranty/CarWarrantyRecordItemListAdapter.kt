/*
 * Connects warranty records to the shared list adapter: each new row inflates its own binding
 * without attaching it to the parent and receives the same callback, so every row reports clicks
 * to one listener. Row rendering happens in CarWarrantyRecordViewHolder.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.warranty

import android.view.LayoutInflater
import android.view.ViewGroup

import com.miretia.toyota.citydriver.official.databinding.ItemViewCarWarrantyRecordBinding
import com.miretia.toyota.citydriver.official.ui.list.BaseItemListAdapter

class CarWarrantyRecordItemListAdapter(
    private val callback: CarWarrantyRecordItemCallback
): BaseItemListAdapter<CarWarrantyRecordItem>() {

    override fun createViewHolder(
        viewType: Int,
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ) = CarWarrantyRecordViewHolder(ItemViewCarWarrantyRecordBinding.inflate(layoutInflater, parent, false), callback)

}
