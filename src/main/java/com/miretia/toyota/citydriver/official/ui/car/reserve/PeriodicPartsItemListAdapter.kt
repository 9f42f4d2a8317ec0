/*
 * Binds each periodic-parts item to a title-only cell. Items with a URL are styled as a link and
 * report taps to the callback. Items without a URL show plain black text and ignore taps.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewBlueGreenCellBinding
import com.miretia.toyota.citydriver.official.ui.list.BaseItemListAdapter
import com.miretia.toyota.citydriver.official.ui.list.BaseItemViewHolder
import com.miretia.toyota.citydriver.official.ui.list.ItemClickCallback

class PeriodicPartsItemListAdapter(val itemClickCallback: ItemClickCallback<PeriodicPartsItem>) :
    BaseItemListAdapter<PeriodicPartsItem>() {
    override fun createViewHolder(
        viewType: Int,
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): BaseItemViewHolder<PeriodicPartsItem> {
        val binding = ItemViewBlueGreenCellBinding.inflate(layoutInflater, parent, false)
        // Holders are recycled, so each bind has to set the background, text colour and click
        // listener in both branches. Otherwise a plain item could keep a previous item's link
        // styling.
        return object : BaseItemViewHolder<PeriodicPartsItem>(binding.root) {
            override fun bind(item: PeriodicPartsItem) {
                val context = binding.root.context

                binding.tvTitle.setText(item.title)
                item.url?.let {
                    // Has URL, show as link
                    binding.tvTitle.background = AppCompatResources.getDrawable(context,R.drawable.bg_tv_car_parts)
                    binding.tvTitle.setTextColor(context.getColor(R.color.blue_green_dark))
                    binding.tvTitle.setOnClickListener {
                        // adapterPosition is read when the tap happens, not at bind time, so it
                        // reflects the item's current position after list changes.
                        itemClickCallback.onClick(item, adapterPosition)
                    }

                } ?: run {
                    // No URL, show as plain text
                    binding.tvTitle.background = null
                    binding.tvTitle.setTextColor(context.getColor(R.color.black_normal))
                    // Clearing the listener stops a recycled holder from still opening the URL of
                    // the item it showed before.
                    binding.tvTitle.setOnClickListener(null)
                }
            }
        }
    }

}
