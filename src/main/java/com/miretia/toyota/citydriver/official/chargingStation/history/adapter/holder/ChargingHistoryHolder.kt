/*
 * Keeps a charging history item's view binding so an adapter binds data straight to its views.
 */
package com.miretia.toyota.citydriver.official.chargingStation.history.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.databinding.ItemChargingHistoryBinding

class ChargingHistoryHolder(
    val binding: ItemChargingHistoryBinding
) : RecyclerView.ViewHolder(binding.root)
