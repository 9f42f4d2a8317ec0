/*
 * Keeps a coupon setting item's view binding so an adapter can fill its views directly.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.databinding.ItemSettingCouponBinding

class CouponSettingHolder(
    val binding: ItemSettingCouponBinding
) : RecyclerView.ViewHolder(binding.root)
