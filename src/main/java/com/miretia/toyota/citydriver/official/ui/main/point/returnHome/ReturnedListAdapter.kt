/*
 * Shows ReturnedItem rows in a RecyclerView with no click handling. ListAdapter diffs submitted
 * lists through ReturnedDiffCallback. onCreateViewHolder inflates a row binding and wraps it in a
 * ReturnedViewHolder, and onBindViewHolder passes the item at each position to that holder's bind.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.returnHome

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.miretia.hotaiandroidappsharelib.model.ReturnedItem
import com.miretia.toyota.citydriver.official.databinding.ItemViewPointReturnHomeReturnedBinding

/**
 * Each return-home screen makes its own adapter, so a screen's submitted list is its own.
 */
class ReturnedListAdapter :
    ListAdapter<ReturnedItem, ReturnedViewHolder>(ReturnedDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnedViewHolder {
        val binding = ItemViewPointReturnHomeReturnedBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ReturnedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReturnedViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
