/*
 * Supplies view holders for the binding query list and adds a fixed description row to the end of
 * every submitted list. submitList copies the incoming items, appends one shared marker item and
 * passes the result to the base adapter. createViewHolder then maps view type 0 to a data row and
 * the marker's type to the description layout.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.bind

import android.view.LayoutInflater
import android.view.ViewGroup

import com.miretia.toyota.citydriver.official.databinding.ItemViewCarBindQueryBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewCarBindQueryDescBinding
import com.miretia.toyota.citydriver.official.ui.list.BaseItem
import com.miretia.toyota.citydriver.official.ui.list.BaseItemListAdapter
import com.miretia.toyota.citydriver.official.ui.list.BaseItemViewHolder

class CarBindQueryItemListAdapter :
    BaseItemListAdapter<BaseItem>() {

    companion object {
        /**
         * This value differs from 0, so the description row gets its own holder.
         */
        private const val VIEW_TYPE_DESC = 999
    }

    @Suppress("PrivatePropertyName")
    private val bottomDesc = object : BaseItem() {
        override val viewType = VIEW_TYPE_DESC
    }

    override fun submitList(newList: List<BaseItem>) {
        // The caller's list stays unchanged because the item is added to a copy. An empty input
        // still shows the description row on its own.
        newList.toMutableList().apply {
            add(bottomDesc)
        }.let { super.submitList(it) }
    }

    override fun createViewHolder(
        viewType: Int,
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): BaseItemViewHolder<BaseItem> {
        return when (viewType) {
            0 -> ItemViewCarBindQueryBinding.inflate(
                layoutInflater,
                parent,
                false
            ).let { CarBindQueryItemViewHolder(it) }
            VIEW_TYPE_DESC -> ItemViewCarBindQueryDescBinding.inflate(
                layoutInflater,
                parent,
                false
            ).let { CarBindQueryDescItemViewHolder(it.root) }
            else -> throw RuntimeException("未預期的viewType: $viewType")
        }
    }
}
