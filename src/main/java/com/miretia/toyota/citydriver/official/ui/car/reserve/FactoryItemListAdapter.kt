/*
 * Binds FactoryItem rows into item views for a list of service points. createViewHolder inflates
 * one binding per holder and returns an anonymous holder. Its bind sets the background from
 * isSelected and fills name, address and contact from the point's data. It also forwards row taps
 * to the callback with the holder's adapter position. Selection is never changed here; whoever
 * handles the callback must update isSelected and rebind.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewCarFactoryBinding
import com.miretia.toyota.citydriver.official.ui.list.BaseItemListAdapter
import com.miretia.toyota.citydriver.official.ui.list.BaseItemViewHolder
import com.miretia.toyota.citydriver.official.ui.list.ItemClickCallback

class FactoryItemListAdapter(private val callback: ItemClickCallback<FactoryItem>) : BaseItemListAdapter<FactoryItem>() {

    override fun createViewHolder(
        viewType: Int,
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): BaseItemViewHolder<FactoryItem> {
        val binding = ItemViewCarFactoryBinding.inflate(layoutInflater, parent, false)
        return object : BaseItemViewHolder<FactoryItem>(binding.root) {
            override fun bind(item: FactoryItem) {
                // Both backgrounds are loaded on every bind; the red-cornered one marks the
                // selected row.
                val drawable = AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.bg_item_white_corner_red_10
                )
                val notDrawable = AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.bg_item_white_corner_10
                )
                if (item.isSelected)
                    binding.layoutLastFactory.background = drawable
                else
                    binding.layoutLastFactory.background = notDrawable
                val data = item.point.data
                binding.tvName.text = data.name
                binding.tvAddress.text = data.address
                binding.tvContart.text = data.contact
                // The listener is replaced on each bind, so a tap always reports the item that is
                // currently bound, together with its current adapter position.
                binding.layoutLastFactory.setOnClickListener {
                    callback.onClick(item, adapterPosition)
                }
            }
        }
    }
}
