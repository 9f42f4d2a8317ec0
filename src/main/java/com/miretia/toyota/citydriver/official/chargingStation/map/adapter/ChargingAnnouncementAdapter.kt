/*
 * Shows a list of notice entries in a RecyclerView, one inflated row per entry, with
 * ChargingAnnouncementViewHolder filling each row. Callers hand a whole new list to submitList,
 * which replaces the adapter's own list and redraws every row.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.NoticeData
import com.miretia.toyota.citydriver.official.chargingStation.map.adapter.holder.ChargingAnnouncementViewHolder
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingStationAnnouncementBinding

class ChargingAnnouncementAdapter : RecyclerView.Adapter<ChargingAnnouncementViewHolder>() {

    /**
     * Changed only through submitList, so the positions passed to onBindViewHolder always index
     * into it.
     */
    private var list: ArrayList<NoticeData> = ArrayList()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChargingAnnouncementViewHolder {
        val binding = ItemViewChargingStationAnnouncementBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ChargingAnnouncementViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChargingAnnouncementViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * A null or empty argument leaves the list empty, so the view shows no rows. The entries are
     * copied into this adapter's list, so later additions or removals on the caller's list do not
     * reach it.
     */
    fun submitList(newList: List<NoticeData>?) {
        list.clear()
        if (newList != null && newList.isNotEmpty()) {
            list.addAll(newList)
        }
        notifyDataSetChanged()
    }
}
