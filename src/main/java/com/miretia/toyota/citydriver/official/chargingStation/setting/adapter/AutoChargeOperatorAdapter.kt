/*
 * Shows a list of AutoChargingInfoData, handing each entry to
 * AutoChargeOperatorItemViewHolder.bind, which does all the drawing; the adapter only holds and
 * replaces the data.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.AutoChargingInfoData
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.holder.AutoChargeOperatorItemViewHolder
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingStationFilterOperatorBinding

class AutoChargeOperatorAdapter : RecyclerView.Adapter<AutoChargeOperatorItemViewHolder>() {

    /**
     * Owned by the adapter: submitList copies the entries in, so later structural changes to the
     * caller's list do not reach the adapter.
     */
    private val mutableList = arrayListOf<AutoChargingInfoData>()

    /**
     * Read-only view of the same backing list, so it reflects later submitList calls.
     */
    val list: List<AutoChargingInfoData> get() = mutableList

    fun submitList(newList: List<AutoChargingInfoData>) {
        mutableList.clear()
        mutableList.addAll(newList)
        // No diffing is done; every row is rebound after each submit.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoChargeOperatorItemViewHolder {
        return AutoChargeOperatorItemViewHolder(
            ItemViewChargingStationFilterOperatorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AutoChargeOperatorItemViewHolder, position: Int) {
        holder.bind(mutableList[position])
    }

    override fun getItemCount(): Int {
        return mutableList.size
    }
}
