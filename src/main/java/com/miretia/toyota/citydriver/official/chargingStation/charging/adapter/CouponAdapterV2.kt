/*
 * Shows charging coupons in a RecyclerView list where at most one coupon can be selected.
 * updateData replaces the list and redraws everything. onBindViewHolder fills each card: it picks
 * which limit and count lines are shown, formats the expiry date, and styles the card as selected
 * when its row equals checkPosition. Taps on either half of the card or on the radio button go
 * through updateSelection. updateSelection toggles checkPosition, reports the chosen coupon (or
 * null) through ocsListener, and redraws every row. Tapping the rule view passes the coupon's rule
 * to osrListener.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CouponMaxInfoV2
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CouponV2
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.chargingStation.charging.adapter.holder.CouponViewHolderV2
import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.CouponV2Enum
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.emptyString
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.textIf
import com.miretia.toyota.citydriver.official.chargingStation.common.util.DatetimeUtils
import com.miretia.toyota.citydriver.official.databinding.ItemChargingCouponV2Binding

/**
 * checkPosition is the row index of the selected coupon, and -1 means no coupon is selected.
 */
class CouponAdapterV2(
    private var checkPosition: Int = -1
) : RecyclerView.Adapter<CouponViewHolderV2>() {

    /**
     * Called with the tapped coupon's rule whenever its rule view is clicked.
     */
    var osrListener: ((String?) -> Unit)? = null
    /**
     * Called with the newly selected coupon, or with null when a tap clears the current selection.
     */
    var ocsListener: ((CouponV2?) -> Unit)? = null

    private var itemList = emptyList<CouponV2>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(itemList: List<CouponV2>) {
        // checkPosition is left unchanged, so after new data arrives the highlighted row is
        // whichever coupon now sits at the old index.
        this.itemList = itemList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolderV2 {
        val binding = ItemChargingCouponV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CouponViewHolderV2(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CouponViewHolderV2, position: Int) {
        val v = itemList[position]
        holder.binding.run {
            // Holders are reused, so both lines are made visible again here before the branches
            // below hide whichever one this coupon does not need.
            itemCouponMax.visibility = View.VISIBLE
            itemCouponLimitOrCount.visibility = View.VISIBLE
            // 1. Set coupon name and title
            itemCouponName.text = v.couponName
            itemCouponTitle.text = v.couponTitle

            // 2. Set max limit and limit number
            if (v.couponMax.type == 2) {
                // case.1 type = 2 and max = 0
                if (v.couponMax.value == 0) {
                    // Example: a coupon with type 2, value 0 and couponCount 3 hides the max line
                    // and shows only the usable count of 3.
                    itemCouponMax.visibility = View.GONE
                    // Among count and balance, only one is shown, and the count wins. The balance
                    // line appears only when couponCount is 0 and cumulativeDiscountLimit is
                    // non-zero.
                    if (v.couponCount != 0) {
                        // coupon count != 0 -> showing coupon count
                        itemCouponLimitOrCount.text =
                            itemCouponLimitOrCount.context.getString(R.string.charging_coupon_usable_count)
                                .format(v.couponCount.toString())
                        CouponV2Enum.LINE_3
                    } else if (v.cumulativeDiscountLimit != 0) {
                        // coupon count == 0 and usable balance != 0 -> showing usable balance
                        itemCouponLimitOrCount.text =
                            itemCouponLimitOrCount.context.getString(R.string.charging_coupon_usable_balance)
                                .format(
                                    v.couponBalance.toString(),
                                    v.cumulativeDiscountLimit.toString()
                                )
                        CouponV2Enum.LINE_3
                    } else {
                        // coupon count & usable balance both == 0, don't show anything
                        itemCouponLimitOrCount.visibility = View.GONE
                        CouponV2Enum.LINE_2
                    }
                } else {
                    // case.2 type = 2 and max != 0
                    itemCouponMax.textIf(
                        condition = (v.maxDeduct == 0),
                        positiveString = itemCouponMax.context.getString(R.string.charging_coupon_no_max_limit),
                        negativeString = itemCouponMax.context.getString(R.string.charging_coupon_max_limit_at_once)
                            .format(v.maxDeduct.toString())
                    )
                    if (v.couponCount != 0) {
                        // coupon count != 0 -> showing coupon count
                        itemCouponLimitOrCount.text =
                            itemCouponLimitOrCount.context.getString(R.string.charging_coupon_usable_count)
                                .format(v.couponCount.toString())
                        CouponV2Enum.LINE_4
                    } else if (v.cumulativeDiscountLimit != 0) {
                        // coupon count == 0 and usable balance != 0 -> showing usable balance
                        itemCouponLimitOrCount.text =
                            itemCouponLimitOrCount.context.getString(R.string.charging_coupon_usable_balance)
                                .format(
                                    v.couponBalance.toString(),
                                    v.cumulativeDiscountLimit.toString()
                                )
                        CouponV2Enum.LINE_4
                    } else {
                        // coupon count & usable balance both == 0, don't show anything
                        itemCouponLimitOrCount.visibility = View.GONE
                        CouponV2Enum.LINE_3
                    }
                }
            } else {
                // case.3 type != 2: only the coupon count is shown
                itemCouponMax.visibility = View.GONE
                // In this branch the count line is always shown, even when couponCount is 0, and
                // the balance is never shown.
                itemCouponLimitOrCount.text =
                    itemCouponLimitOrCount.context.getString(R.string.charging_coupon_usable_count)
                        .format(v.couponCount.toString())
                CouponV2Enum.LINE_3
            }

            // 3. Set coupon expire date
            itemCouponExpireDate.text = itemCouponExpireDate.context.getString(R.string.charging_coupon_expire_date)
                .format(DatetimeUtils.patternConvert(v.expirationDate, "yyyy-MM-dd", "yyyy/MM/dd"))

            // 4. Clear status and set selected status;
            if(position == checkPosition){
                // Both branches set every background and the radio state. A reused holder would
                // otherwise keep the selected look of the row it showed before.
                containerLeftSide.setBackgroundResource(R.drawable.bg_coupon_card_selected)
                containerRightSide.setBackgroundResource(R.drawable.bg_coupon_card_selected)
                viewDashedLine.setBackgroundResource(R.drawable.bg_dashed_line_selected)
                itemRadio.isChecked = true
            }else{
                containerLeftSide.setBackgroundResource(R.drawable.bg_coupon_card)
                containerRightSide.setBackgroundResource(R.drawable.bg_coupon_card)
                viewDashedLine.setBackgroundResource(R.drawable.bg_dashed_line)
                itemRadio.isChecked = false
            }

            // 5. OnClick listeners

            // For opening the coupon rule
            itemCouponRule.setOnClick {
                osrListener?.invoke(
                    v.rule
                )
            }

            // Both halves of the card and the radio button lead to the same toggle, using the
            // position this row had when it was bound.
            containerLeftSide.setOnClick(0L) {
                updateSelection(position)
            }

            containerRightSide.setOnClick(0L) {
                updateSelection(position)
            }

            // Only a change to checked triggers a selection. A change to unchecked does nothing
            // here.
            itemRadio.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) { updateSelection(position) }
            }
        }
    }

    private fun setPriceText(priceText: TextView, unitText: TextView, info: CouponMaxInfoV2) {
        priceText.text = when (info.type) {
            0 -> {
                info.value.toString()
            }
            1 -> {
                info.value.toString()
            }

            // 折扣
            2 -> {
                if (info.value == 0) {
                    priceText.context.getString(R.string.charging_coupon_free_charging)
                } else {
                    info.value.toString()
                }
            }
            else -> {
                emptyString()
            }
        }
        unitText.text =
            when (info.type) { // 依照 type決定價格的單位
                0 -> {
                    unitText.context.getString(R.string.charging_common_money_unit)
                }
                1 -> {
                    unitText.context.getString(R.string.charging_common_time_unit)
                }
                2 -> {
                    if (info.value == 0) {
                        emptyString()
                    } else {
                        unitText.context.getString(R.string.charging_common_discount_unit)
                    }
                }
                else -> {
                    emptyString()
                }
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateSelection(position: Int) {
        // Tapping the selected row again deselects it. For example, with checkPosition 2, a tap on
        // row 2 resets it to -1 and sends null, while a tap on row 4 moves it to 4 and sends that
        // coupon.
        if (position == checkPosition) {
            checkPosition = -1
            ocsListener?.invoke(null)
        } else {
            checkPosition = position
            ocsListener?.invoke(itemList[position])
        }
        // Every row is rebound so that the previously selected card and the newly selected card
        // both redraw.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onViewRecycled(holder: CouponViewHolderV2) {
        super.onViewRecycled(holder)
        // The checked-change listener is removed when a holder is recycled. Without this, setting
        // the radio's state during the next bind could still fire the listener captured for the
        // old position.
        holder.binding.itemRadio.setOnCheckedChangeListener(null)
    }

    /**
     * Only stores the index. It neither notifies the adapter nor calls ocsListener, so the new
     * state shows on the next bind.
     */
    fun setCheckPosition(checkPosition: Int) {
        this.checkPosition = checkPosition
    }

}
