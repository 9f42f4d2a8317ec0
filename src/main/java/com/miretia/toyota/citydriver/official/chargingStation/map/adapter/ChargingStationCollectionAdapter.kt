/*
 * Shows collected charging stations in a RecyclerView, one row per display item.
 * ChargingStationCollectionViewHolder fills each row and reports taps to the click listener passed
 * in at construction. submitList replaces the whole list and redraws every row.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miretia.toyota.citydriver.official.chargingStation.map.adapter.holder.ChargingStationCollectionViewHolder
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingMapDisplayItem
import com.miretia.toyota.citydriver.official.chargingStation.map.view.ChargingStationItemClickListener
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingStationBinding

class ChargingStationCollectionAdapter(
        private val clickListener: ChargingStationItemClickListener
) : RecyclerView.Adapter<ChargingStationCollectionViewHolder>() {

    private var list: ArrayList<ChargingMapDisplayItem> = ArrayList()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChargingStationCollectionViewHolder {
        val binding = ItemViewChargingStationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Every holder gets the same listener, so all rows report to one receiver.
        return ChargingStationCollectionViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: ChargingStationCollectionViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Null or empty input clears the rows instead of keeping the old ones. Any other list is
     * copied into the adapter's own list before notifyDataSetChanged redraws everything.
     */
    fun submitList(newList: List<ChargingMapDisplayItem>?) {
        list.clear()
        if (newList != null && newList.isNotEmpty()) {
            list.addAll(newList)
        }
        notifyDataSetChanged()
    }
}
