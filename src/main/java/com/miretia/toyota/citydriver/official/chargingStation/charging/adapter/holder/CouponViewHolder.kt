/*
 * Keeps the charging coupon item's view binding so an adapter can fill its views directly.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.databinding.ItemChargingCouponBinding

class CouponViewHolder(
    val binding: ItemChargingCouponBinding
) : RecyclerView.ViewHolder(binding.root)
