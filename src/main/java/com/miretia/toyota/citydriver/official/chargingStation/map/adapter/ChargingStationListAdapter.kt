/*
 * Shows charging stations as rows in a RecyclerView. ChargingStationItemViewHolder fills each row
 * from a display item and forwards taps to the listener given at construction. It inflates the
 * same row binding as the collection adapter but uses a different holder.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miretia.toyota.citydriver.official.chargingStation.map.adapter.holder.ChargingStationItemViewHolder
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingMapDisplayItem
import com.miretia.toyota.citydriver.official.chargingStation.map.view.ChargingStationItemClickListener
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingStationBinding

class ChargingStationListAdapter(
        private val clickListener: ChargingStationItemClickListener
) : RecyclerView.Adapter<ChargingStationItemViewHolder>() {

    private var list: ArrayList<ChargingMapDisplayItem> = ArrayList()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChargingStationItemViewHolder {
        val binding = ItemViewChargingStationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ChargingStationItemViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: ChargingStationItemViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Replaces all rows. Null or empty input yields an empty list, unlike the banner adapter,
     * which keeps its old cards in that case. notifyDataSetChanged redraws every row rather than
     * animating single changes.
     */
    fun submitList(newList: List<ChargingMapDisplayItem>?) {
        list.clear()
        if (newList != null && newList.isNotEmpty()) {
            list.addAll(newList)
        }
        notifyDataSetChanged()
    }
}
