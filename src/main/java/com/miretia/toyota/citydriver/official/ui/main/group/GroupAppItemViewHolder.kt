/*
 * Fills one group app row: it sets the title text, loads the picture with Glide, center-crops it
 * into the image view, and adds a click listener that hands the item to the callback.
 */
package com.miretia.toyota.citydriver.official.ui.main.group

import com.bumptech.glide.Glide
import com.miretia.toyota.citydriver.official.databinding.ItemViewGroupAppBinding
import com.miretia.toyota.citydriver.official.ui.list.BaseItemViewHolder
import com.miretia.toyota.citydriver.official.ui.list.ItemClickCallback

class GroupAppItemViewHolder(
    private val binding: ItemViewGroupAppBinding,
    private val itemClickCallback: ItemClickCallback<GroupAppItem>
) : BaseItemViewHolder<GroupAppItem>(binding.root) {
    override fun bind(item: GroupAppItem) {
        binding.title.text = item.name

        val builder = Glide.with(binding.root.context)
            .load(item.picUrl)
        builder.centerCrop().into(binding.image)

        binding.root.setOnClickListener {
            // The position is read at click time, not at bind time, so it reflects any later moves
            // in the list.
            itemClickCallback.onClick(item, adapterPosition)
        }
    }
}
