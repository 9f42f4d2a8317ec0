/*
 * Feeds ReturnableItem rows into a RecyclerView. ListAdapter diffs each submitted list with
 * ReturnableDiffCallback. Each created ReturnableViewHolder gets a fresh row binding and the
 * constructor's click callback, which reports the tapped item and its position back to the caller.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.returnHome

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.miretia.hotaiandroidappsharelib.model.ReturnableItem
import com.miretia.toyota.citydriver.official.databinding.ItemViewPointReturnHomeReturnableBinding

class ReturnableListAdapter(private val itemClickCallback: (ReturnableItem, Int) -> Unit) :
    ListAdapter<ReturnableItem, ReturnableViewHolder>(ReturnableDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnableViewHolder {
        // Inflates with attachToParent false because RecyclerView attaches the row to the parent
        // itself.
        val binding = ItemViewPointReturnHomeReturnableBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ReturnableViewHolder(binding, itemClickCallback)
    }

    override fun onBindViewHolder(holder: ReturnableViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
