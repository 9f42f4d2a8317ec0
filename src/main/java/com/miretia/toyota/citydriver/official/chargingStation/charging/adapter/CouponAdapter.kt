/*
 * Lists coupons in a RecyclerView with single selection. Each row shows the coupon's name, title,
 * spending limit and expiry date, and its card background and radio reflect checkPosition. Tapping
 * the card or checking the radio calls updateSelection. That method toggles checkPosition between
 * a row index and -1, reports the chosen CouponV2, or null when the row is deselected, through
 * ocsListener, and rebinds every row. Tapping the rule text passes the coupon's rule string to
 * osrListener. checkPosition is a plain index into itemList, so callers must keep it consistent
 * with whatever list they pass to updateData.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CouponMaxInfoV2
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CouponV2
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.chargingStation.charging.adapter.holder.CouponViewHolder
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.emptyString
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.textIf
import com.miretia.toyota.citydriver.official.chargingStation.common.util.DatetimeUtils
import com.miretia.toyota.citydriver.official.databinding.ItemChargingCouponBinding

/**
 * -1 means no row is selected; any value outside 0 until itemCount also leaves every row
 * unselected.
 */
class CouponAdapter(
    private var checkPosition: Int = -1
) : RecyclerView.Adapter<CouponViewHolder>() {

    private var itemList = listOf<CouponV2>()
    var osrListener: ((String) -> Unit)? = null
    var ocsListener: ((CouponV2?) -> Unit)? = null

    /**
     * Replaces the whole list and redraws every row; the current checkPosition is kept unchanged
     * even if it now points at a different coupon.
     */
    fun updateData(itemList: List<CouponV2>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val binding = ItemChargingCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CouponViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val item = itemList[position]

        holder.binding.run {
            itemCouponName.text = item.couponName
            itemCouponPrice.text = item.couponTitle

            // couponMin 為 0 時顯示無消費額度限制，否則顯示最低消費額度
            itemCouponLimit.textIf(item.couponMin == 0, itemCouponLimit.context.getString(R.string.charging_coupon_no_limit), String.format(itemCouponLimit.context.getString(R.string.charging_coupon_min_limit), item.couponMin))

            // The expiration date arrives in yyyy-MM-dd form and is reformatted to yyyy/MM/dd
            // before it is inserted into the localized expiry template.
            itemCouponExpireDate.text = String.format(
                itemCouponExpireDate.context.getString(R.string.charging_coupon_expire_date),
                DatetimeUtils.patternConvert(item.expirationDate, "yyyy-MM-dd", "yyyy/MM/dd"))

            // Both branches set the background and the radio because holders are reused; without
            // the else, a reused holder would keep a previous row's selected look.
            if (position == checkPosition) {
                itemCardLayout.setBackgroundResource(R.drawable.bg_coupon_card_selected)
                itemRadio.isChecked = true
            } else {
                itemCardLayout.setBackgroundResource(R.drawable.bg_coupon_card)
                itemRadio.isChecked = false
            }

            itemCouponRule.setOnClick {
                osrListener?.invoke(item.rule)
            }

            // Both the card and the radio lead to updateSelection, so either one selects the row.
            itemCardLayout.setOnClick(0L) {
                updateSelection(position)
            }

            // Only a change to checked triggers selection; deselecting happens only through a
            // second tap on the card.
            itemRadio.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    updateSelection(position)
                }
            }
        }
    }

    /**
     * Maps a coupon's max-info type to the price and unit text. For example, type 2 with value 0
     * shows the free-charging string with an empty unit, and type 2 with value 8 shows "8" with
     * the discount unit. Any type other than 0, 1 or 2 blanks both views.
     */
    private fun setPriceText(priceText: TextView, unitText: TextView, couponMaxInfo: CouponMaxInfoV2) {
        // 依優惠類型設定金額與單位文字

        priceText.text = when (couponMaxInfo.type) {
            0 -> {
                // 現金減免
                couponMaxInfo.value.toString()
            }
            1 -> {
                // 時間減免
                couponMaxInfo.value.toString()
            }
            2 -> {
                // 折扣
                if (couponMaxInfo.value == 0) {
                    priceText.context.getString(R.string.charging_coupon_free_charging)
                } else {
                    couponMaxInfo.value.toString()
                }
            }
            else -> emptyString()
        }

        unitText.text = when (couponMaxInfo.type) {
            0 -> {
                // 現金減免
                unitText.context.getString(R.string.charging_common_money_unit)
            }
            1 -> {
                // 時間減免
                unitText.context.getString(R.string.charging_common_time_unit)
            }
            2 -> {
                // 折扣
                if (couponMaxInfo.value == 0) {
                    emptyString()
                } else {
                    unitText.context.getString(R.string.charging_common_discount_unit)
                }
            }
            else -> emptyString()
        }
    }

    /**
     * Example: with checkPosition 2, tapping row 2 resets it to -1 and sends null, while tapping
     * row 4 sets it to 4 and sends itemList[4]. A full refresh is needed so that the previously
     * selected row also redraws as unselected.
     */
    private fun updateSelection(position: Int) {
        if (position == checkPosition) {
            checkPosition = -1
            ocsListener?.invoke(null)
        } else {
            checkPosition = position
            ocsListener?.invoke(itemList[position])
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Removing the listener keeps a reused holder from calling updateSelection with the position
     * it was last bound to.
     */
    override fun onViewRecycled(holder: CouponViewHolder) {
        super.onViewRecycled(holder)
        holder.binding.itemRadio.setOnCheckedChangeListener(null)
    }

    /**
     * Triggers no redraw by itself; the new selection appears only when rows are next bound, for
     * example after updateData.
     */
    fun setCheckPosition(checkPosition: Int) {
        this.checkPosition = checkPosition
    }
}
