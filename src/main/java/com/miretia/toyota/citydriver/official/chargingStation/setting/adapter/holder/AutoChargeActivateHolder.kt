/*
 * Keeps the auto-charge car list item binding, the same binding type AutoChargeCarHolder holds,
 * for an adapter to fill.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.databinding.ItemSettingAutoChargeCarListActivateBinding

class AutoChargeActivateHolder(
    val binding: ItemSettingAutoChargeCarListActivateBinding
) : RecyclerView.ViewHolder(binding.root)
