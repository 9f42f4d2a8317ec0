/*
 * Keeps an unavailable car item's view binding so an adapter can fill that row's views directly.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.databinding.ItemSettingNotAvailableCarBinding

class NotAvailableCarHolder(
    val binding: ItemSettingNotAvailableCarBinding
) : RecyclerView.ViewHolder(binding.root)
