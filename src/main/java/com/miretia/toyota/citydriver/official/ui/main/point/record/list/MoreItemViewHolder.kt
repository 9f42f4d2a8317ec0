/*
 * Binds the load-more row by attaching a click listener to layoutMore that calls
 * moreClickCallback. The listener is reattached on each bind, replacing the previous one.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record.list

import androidx.recyclerview.widget.RecyclerView

import com.miretia.toyota.citydriver.official.databinding.ItemViewPointRecordMoreBinding

class MoreItemViewHolder(
    private val binding: ItemViewPointRecordMoreBinding,
    private val moreClickCallback: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.layoutMore.setOnClickListener {
            moreClickCallback()
        }
    }
}
