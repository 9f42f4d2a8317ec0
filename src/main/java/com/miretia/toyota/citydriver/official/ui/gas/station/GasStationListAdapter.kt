/*
 * Feeds GasStationItem rows to a RecyclerView, giving every view holder the same click listener
 * passed to the adapter. submitList swaps the whole backing list at once.
 */
package com.miretia.toyota.citydriver.official.ui.gas.station

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.databinding.ItemViewGasStationBinding

class GasStationListAdapter(
    private val clickListener: GasStationItemClickListener
) : RecyclerView.Adapter<GasStationItemViewHolder>() {

    private var list: List<GasStationItem> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GasStationItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemViewGasStationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GasStationItemViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: GasStationItemViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount() = list.size

    /**
     * Replaces the list and redraws all rows via notifyDataSetChanged, with no item diff, so rows
     * change without move or insert animations.
     */
    fun submitList(newList: List<GasStationItem>) {
        list = newList
        notifyDataSetChanged()
    }

}
