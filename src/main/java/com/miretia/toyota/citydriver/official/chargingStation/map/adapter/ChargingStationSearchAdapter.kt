/*
 * Shows charging-station search results in a RecyclerView. Each ChargingSearchItem becomes a row
 * inflated from its own binding and filled by ChargingStationSearchViewHolder, which gets the
 * search click listener from the constructor. Results change only through submitList.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miretia.toyota.citydriver.official.chargingStation.map.adapter.holder.ChargingStationSearchViewHolder
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingSearchItem
import com.miretia.toyota.citydriver.official.chargingStation.map.view.ChargingStationSearchClickListener
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingStationSearchBinding

class ChargingStationSearchAdapter(
        private val clickListener: ChargingStationSearchClickListener
) : RecyclerView.Adapter<ChargingStationSearchViewHolder>() {

    /**
     * Positions given to onBindViewHolder index into this list, so it has to agree with
     * getItemCount, which reads its size.
     */
    private var list: ArrayList<ChargingSearchItem> = ArrayList()
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ChargingStationSearchViewHolder {
        val binding = ItemViewChargingStationSearchBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return ChargingStationSearchViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: ChargingStationSearchViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * A null or empty result set clears all rows. Any other list is copied in, and the whole view
     * is redrawn.
     */
    fun submitList(newList: List<ChargingSearchItem>?) {
        list.clear()
        if (newList != null && newList.isNotEmpty()) {
            list.addAll(newList)
        }
        notifyDataSetChanged()
    }
}
