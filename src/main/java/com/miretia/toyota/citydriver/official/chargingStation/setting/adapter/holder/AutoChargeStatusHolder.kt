/*
 * Keeps the auto-charge car status item binding so an adapter fills the status row's views without
 * lookups.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.databinding.ItemSettingAutoChargeCarListStatusBinding

class AutoChargeStatusHolder(
    val binding: ItemSettingAutoChargeCarListStatusBinding
) : RecyclerView.ViewHolder(binding.root)
