/*
 * Lists connector-type filter entries in a RecyclerView, with FilterConnectorItemViewHolder
 * binding each row. submitList swaps in a new set of entries, and getList hands back the ones
 * currently showing.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miretia.toyota.citydriver.official.chargingStation.map.adapter.holder.FilterConnectorItemViewHolder
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.FilterConnectorTypeData
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingStationFilterConnectorBinding

class ChargingStationFilterConnectorAdapter : RecyclerView.Adapter<FilterConnectorItemViewHolder>() {

    /**
     * This is public and mutable, so outside code can change it too. Such changes need a notify
     * call before the RecyclerView shows them.
     */
    var list: ArrayList<FilterConnectorTypeData> = ArrayList()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterConnectorItemViewHolder {
        val binding = ItemViewChargingStationFilterConnectorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FilterConnectorItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterConnectorItemViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Takes a non-null list. An empty one leaves no rows.
     */
    fun submitList(newList: List<FilterConnectorTypeData>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, typed read-only, not a copy.
     */
    fun getList(): List<FilterConnectorTypeData> {
        return list
    }
}
