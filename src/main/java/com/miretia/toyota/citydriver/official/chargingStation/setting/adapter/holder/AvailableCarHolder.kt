/*
 * Keeps an available car item's view binding so an adapter can fill its views directly.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.databinding.ItemSettingAvailableCarBinding

class AvailableCarHolder(
    val binding: ItemSettingAvailableCarBinding
) : RecyclerView.ViewHolder(binding.root)
