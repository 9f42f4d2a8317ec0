/*
 * Keeps the second coupon setting layout's binding so an adapter can fill its views directly.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.databinding.ItemSettingCouponV2Binding

class CouponSettingHolderV2(
    val binding: ItemSettingCouponV2Binding
) : RecyclerView.ViewHolder(binding.root)
