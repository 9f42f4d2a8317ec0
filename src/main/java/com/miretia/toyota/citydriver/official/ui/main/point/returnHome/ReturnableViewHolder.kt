/*
 * Draws one returnable row with its plate number, original and converted points, a brand icon and
 * label, and a selected or unselected look, then sends taps to the callback passed in by
 * ReturnableListAdapter.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.returnHome

import androidx.recyclerview.widget.RecyclerView

import com.miretia.hotaiandroidappsharelib.model.Brand
import com.miretia.hotaiandroidappsharelib.model.ReturnableItem
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewPointReturnHomeReturnableBinding

class ReturnableViewHolder(
    private val binding: ItemViewPointReturnHomeReturnableBinding,
    private val itemClickCallback: (ReturnableItem, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ReturnableItem) {
        binding.tvLicensePlateNumber.text = item.licensePlateNumber
        binding.tvPointOriginal.text = item.originalPoint.toString()
        binding.tvPoint.text = item.miretiaPoint.toString()

        // Only TOYOTA and LEXUS set the icon and label, so any other brand leaves whatever this
        // recycled holder showed before.
        when (item.brand) {
            Brand.TOYOTA -> {
                binding.ivIcon.setImageResource(R.drawable.ic_toyota_dark)
                binding.tvOriginal.text =
                    binding.root.context.getString(R.string.point_return_home_toyota_p)
            }
            Brand.LEXUS -> {
                binding.ivIcon.setImageResource(R.drawable.ic_lexus_dark)
                binding.tvOriginal.text =
                    binding.root.context.getString(R.string.point_return_home_lexus_p)
            }
            else -> Unit
        }

        // Both branches set the checkbox and the background, so a reused row never keeps the last
        // item's selection look.
        if (item.isSelected) {
            binding.ivSelect.setImageResource(R.drawable.ic_checkbox_checked)
            binding.layoutBg.setBackgroundResource(R.drawable.bg_item_red_corner_10)
        } else {
            binding.ivSelect.setImageResource(R.drawable.ic_checkbox_unchecked)
            binding.layoutBg.setBackgroundResource(R.drawable.bg_item_white_corner_10)
        }

        // adapterPosition is read at tap time rather than at bind time, so the callback gets the
        // row's current position after items shift.
        binding.root.setOnClickListener { itemClickCallback(item, adapterPosition) }
    }
}
