/*
 * Backs the list of items that cannot be returned. ListAdapter diffs submitted lists with
 * UnReturnableDiffCallback. Each created row gets a fresh binding and the caller's click callback,
 * and binding forwards the item at that position to UnReturnableViewHolder.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.returnHome

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.miretia.hotaiandroidappsharelib.model.UnableToReturnItem
import com.miretia.toyota.citydriver.official.databinding.ItemViewPointReturnHomeUnReturnableBinding

class UnReturnableListAdapter(
    private val itemClickCallback: (UnableToReturnItem, Int) -> Unit
) : ListAdapter<UnableToReturnItem, UnReturnableViewHolder>(UnReturnableDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnReturnableViewHolder {
        val binding = ItemViewPointReturnHomeUnReturnableBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Every holder gets the same callback instance from the constructor.
        return UnReturnableViewHolder(binding, itemClickCallback)
    }

    override fun onBindViewHolder(holder: UnReturnableViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
