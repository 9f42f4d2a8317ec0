/*
 * Lists operator filter entries in a RecyclerView, with FilterOperatorItemViewHolder binding each
 * row. Each row also gets a click listener, which is set after construction. submitList replaces
 * the entries and getList returns them.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miretia.toyota.citydriver.official.chargingStation.map.adapter.holder.FilterOperatorItemViewHolder
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.FilterOperatorData
import com.miretia.toyota.citydriver.official.chargingStation.map.view.ChargingStationFilterOperatorClickListener
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingStationFilterOperatorBinding

class ChargingStationFilterOperatorAdapter : RecyclerView.Adapter<FilterOperatorItemViewHolder>() {

    /**
     * setClickListener must be called before the first row is bound. onBindViewHolder reads this
     * field, and reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var clickListener: ChargingStationFilterOperatorClickListener
    var list: ArrayList<FilterOperatorData> = ArrayList()

    fun setClickListener(clickListener: ChargingStationFilterOperatorClickListener) {
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterOperatorItemViewHolder {
        val binding = ItemViewChargingStationFilterOperatorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FilterOperatorItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterOperatorItemViewHolder, position: Int) {
        val item = list[position]
        // The listener is passed at bind time, not through the holder constructor, so it goes in
        // again each time a row is rebound.
        holder.bind(item, clickListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun submitList(newList: List<FilterOperatorData>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, so callers see the same item objects the rows are bound to.
     */
    fun getList(): List<FilterOperatorData> {
        return list
    }
}
