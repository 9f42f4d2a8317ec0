/*
 * Keeps the second coupon item layout's view binding so an adapter can fill its views directly.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.databinding.ItemChargingCouponV2Binding

class CouponViewHolderV2(
    val binding: ItemChargingCouponV2Binding
) : RecyclerView.ViewHolder(binding.root)
