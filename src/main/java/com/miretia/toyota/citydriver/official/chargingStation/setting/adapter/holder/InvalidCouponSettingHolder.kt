/*
 * Keeps an invalid coupon item's view binding so an adapter can fill that row's views directly.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.databinding.ItemSettingCouponInvalidBinding

class InvalidCouponSettingHolder(
    val binding: ItemSettingCouponInvalidBinding
) : RecyclerView.ViewHolder(binding.root)
