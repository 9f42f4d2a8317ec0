/*
 * Shows scanned connector locations as a single-choice list with radio buttons. A tap on a row or
 * its radio toggles the selection, and clickListener learns only whether something is now
 * selected. The caller reads the chosen item with getSelectedLocation. submitList replaces the
 * contents and always clears the selection first.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.EVConnectorInfoFromScan
import com.miretia.toyota.citydriver.official.chargingStation.charging.adapter.holder.LocationViewHolder
import com.miretia.toyota.citydriver.official.chargingStation.charging.view.LocationDialogItemClickListener
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.databinding.ItemChargingLocationBinding

class LocationAdapter(
    private val clickListener: LocationDialogItemClickListener
) : RecyclerView.Adapter<LocationViewHolder>() {

    /**
     * The adapter owns this list. submitList copies the items into it instead of keeping the
     * caller's list.
     */
    private var list = arrayListOf<EVConnectorInfoFromScan>()

    private var checkPosition = -1 // default index: not be selected.

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val binding = ItemChargingLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val info = list[position]
        holder.binding.run {
            containerLocation.setOnClick {
                updateSelection(position)
            }

            itemRadio.setOnClick {
                updateSelection(position)
            }

            // Set on every bind, so a reused holder never carries a stale check mark.
            itemRadio.isChecked = position == checkPosition
            textLocationName.text = info.name

            // Only the last row hides its bottom divider; with three items, row 2 has none.
            if (position == list.size - 1) {
                viewBottomLine.visibility = View.GONE
            } else {
                viewBottomLine.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int = list.size

    @SuppressLint("NotifyDataSetChanged")
    private fun updateSelection(position: Int) {
        // Tapping the selected row clears the selection (false); tapping any other row moves it
        // there (true). All rows are then rebound.
        if (position == checkPosition) {
            checkPosition = -1
            clickListener.onLocationItemClick(false)
        } else {
            checkPosition = position
            clickListener.onLocationItemClick(true)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newList: List<EVConnectorInfoFromScan>?) {
        // A null or empty list leaves the adapter empty. Any selection is cleared.
        list.clear()
        // false is reported only when a selection actually existed, so clearing an unselected list
        // sends no callback.
        if (checkPosition != -1) {
            checkPosition = -1
            clickListener.onLocationItemClick(false)
        }
        if (!newList.isNullOrEmpty()) {
            list.addAll(newList)
        }
        notifyDataSetChanged()
    }

    /**
     * Callable only while a row is selected. With checkPosition at -1 the list lookup throws an
     * IndexOutOfBoundsException.
     */
    fun getSelectedLocation(): EVConnectorInfoFromScan = list[checkPosition]
}
