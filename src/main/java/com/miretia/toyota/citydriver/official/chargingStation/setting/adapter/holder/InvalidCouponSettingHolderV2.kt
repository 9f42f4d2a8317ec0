/*
 * Keeps the second invalid coupon layout's binding so an adapter can fill that row's views
 * directly.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.databinding.ItemSettingCouponInvalidV2Binding

class InvalidCouponSettingHolderV2(
    val binding: ItemSettingCouponInvalidV2Binding
) : RecyclerView.ViewHolder(binding.root)
