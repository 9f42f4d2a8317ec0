/*
 * Shows a list of charging coupons in a RecyclerView. Each row gives the coupon name and title, an
 * optional per-use cap line, an optional count or balance line, the expiry date and a rule link.
 * The whole adapter runs in either valid or invalid mode, fixed by the constructor flag.
 * getItemViewType turns that flag into the view type that onCreateViewHolder uses to pick the
 * holder class and onBindViewHolder uses to pick the cast. Both modes run the same branching on
 * couponMax, couponCount and cumulativeDiscountLimit, and callers replace rows through updateData
 * and receive rule taps through osrListener.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CouponV2
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.CouponV2Enum
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.textIf
import com.miretia.toyota.citydriver.official.chargingStation.common.util.DatetimeUtils
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.holder.CouponSettingHolderV2
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.holder.InvalidCouponSettingHolderV2
import com.miretia.toyota.citydriver.official.databinding.ItemSettingCouponInvalidV2Binding
import com.miretia.toyota.citydriver.official.databinding.ItemSettingCouponV2Binding

/**
 * isValid is a val, so every row in one instance of this adapter uses the same layout and the same
 * view type.
 */
class CouponSettingAdapterV2(private var itemList: List<CouponV2> = emptyList(), private val isValid: Boolean = true) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Swaps in the new list reference and redraws every row; no diffing is done, so any change,
     * even to one coupon, rebinds all visible holders.
     */
    fun updateData(itemList: List<CouponV2>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    /**
     * Called with the tapped coupon's rule string; it is read when the tap happens, not at bind
     * time, so it can be set after rows are bound, and while it is null taps do nothing.
     */
    var osrListener: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // View type 1 gets the valid-coupon layout; every other value, which getItemViewType
            // limits to 0, falls to the invalid layout.
            1 -> {
                CouponSettingHolderV2(
                    ItemSettingCouponV2Binding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            else -> {
                InvalidCouponSettingHolderV2(
                    ItemSettingCouponInvalidV2Binding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }
    }

    /**
     * The holder cast below relies on getItemViewType returning the same value used when this
     * holder was created, which holds because the type depends only on isValid and never on
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemList is only replaced through updateData, which notifies the RecyclerView of the new
        // size, so position stays within the list.
        val data = itemList[position]
        when (getItemViewType(position)) {
            1 -> {
                (holder as CouponSettingHolderV2).binding.run {
                    // Both optional lines are made visible first because holders are recycled: a
                    // line hidden for one coupon would otherwise stay hidden when the holder is
                    // rebound to a coupon that needs it.
                    itemCouponMax.isVisible = true
                    itemCouponLimitOrCount.isVisible = true
                    itemCouponName.text = data.couponName
                    itemCouponTitle.text = data.couponTitle
                    // Only couponMax.type 2 gets the cap and balance logic; any other type hides
                    // the cap line and shows the usable count, even when couponCount is 0.
                    if (data.couponMax.type == 2) {
                        // A couponMax.value of 0 hides the per-use cap line; any other value keeps
                        // it shown, with its text chosen from maxDeduct.
                        when (data.couponMax.value == 0) {
                            true -> {
                                itemCouponMax.isVisible = false
                                // A non-zero couponCount wins over the balance line: the count
                                // text is shown and cumulativeDiscountLimit is not looked at.
                                when (data.couponCount == 0) {
                                    true -> {
                                        // With no count, a zero cumulativeDiscountLimit leaves
                                        // nothing to show, so the second line is hidden too and
                                        // the row keeps only name, title, expiry and rule.
                                        when (data.cumulativeDiscountLimit == 0) {
                                            true -> {
                                                itemCouponLimitOrCount.isVisible = false
                                                CouponV2Enum.LINE_2
                                            }
                                            false -> {
                                                // Example: couponBalance 120 and
                                                // cumulativeDiscountLimit 300 fill the
                                                // usable-balance template's two placeholders with
                                                // "120" then "300", in that order.
                                                itemCouponLimitOrCount.text =
                                                    String.format(
                                                        itemCouponLimitOrCount.context.getString(
                                                            R.string.charging_coupon_usable_balance
                                                        ),
                                                        "${data.couponBalance}",
                                                        "${data.cumulativeDiscountLimit}"
                                                    )
                                                CouponV2Enum.LINE_3
                                            }
                                        }
                                    }
                                    false -> {
                                        itemCouponLimitOrCount.text =
                                            String.format(
                                                itemCouponLimitOrCount.context.getString(
                                                    R.string.charging_coupon_usable_count
                                                ),
                                                "${data.couponCount}"
                                            )
                                        CouponV2Enum.LINE_3
                                    }
                                }
                            }
                            false -> {
                                // A maxDeduct of 0 means there is no upper limit per use
                                itemCouponMax.textIf(
                                    data.maxDeduct == 0,
                                    itemCouponMax.context.getString(R.string.charging_coupon_no_max_limit),
                                    String.format(
                                        itemCouponMax.context.getString(R.string.charging_coupon_max_limit_at_once),
                                        "${data.maxDeduct}"
                                    )
                                )
                                // Same count-or-balance choice as in the hidden-cap branch above,
                                // but with the cap line left visible.
                                when (data.couponCount == 0) {
                                    true -> {
                                        when (data.cumulativeDiscountLimit == 0) {
                                            true -> {
                                                itemCouponLimitOrCount.isVisible = false
                                                CouponV2Enum.LINE_3
                                            }
                                            false -> {
                                                itemCouponLimitOrCount.text =
                                                    String.format(
                                                        itemCouponLimitOrCount.context.getString(
                                                            R.string.charging_coupon_usable_balance
                                                        ),
                                                        "${data.couponBalance}",
                                                        "${data.cumulativeDiscountLimit}"
                                                    )
                                                CouponV2Enum.LINE_4
                                            }
                                        }
                                    }
                                    false -> {
                                        itemCouponLimitOrCount.text =
                                            String.format(
                                                itemCouponLimitOrCount.context.getString(
                                                    R.string.charging_coupon_usable_count
                                                ),
                                                "${data.couponCount}"
                                            )
                                        CouponV2Enum.LINE_4
                                    }
                                }
                            }
                        }
                    } else {
                        itemCouponMax.isVisible = false
                        itemCouponLimitOrCount.text =
                            String.format(
                                itemCouponLimitOrCount.context.getString(
                                    R.string.charging_coupon_usable_count
                                ),
                                "${data.couponCount}"
                            )
                        CouponV2Enum.LINE_3
                    }
                    // expirationDate is read as year-month-day separated by dashes and shown with
                    // slashes instead; how a value in any other shape is handled is up to
                    // DatetimeUtils.patternConvert.
                    itemCouponExpireDate.text =
                        String.format(
                            itemCouponExpireDate.context.getString(R.string.charging_coupon_expire_date),
                            DatetimeUtils.patternConvert(
                                data.expirationDate,
                                "yyyy-MM-dd",
                                "yyyy/MM/dd"
                            )
                        )
                    // The lambda captures this bind's data, so the rule sent to osrListener
                    // belongs to the coupon bound in this call.
                    itemCouponRule.setOnClick { osrListener?.invoke(data.rule) }
                }
            }
            else -> {
                (holder as InvalidCouponSettingHolderV2).binding.run {
                    // Invalid rows repeat the valid branch step for step, including the visibility
                    // reset, so a change to the display rules must be made in both blocks to keep
                    // them alike.
                    itemCouponMax.isVisible = true
                    itemCouponLimitOrCount.isVisible = true
                    itemCouponName.text = data.couponName
                    itemCouponTitle.text = data.couponTitle
                    // Same type-2 check as the valid branch: for example type 2, value 5,
                    // maxDeduct 50 and couponCount 3 show the cap line built from "50" and the
                    // usable-count line built from "3".
                    if (data.couponMax.type == 2) {
                        when (data.couponMax.value == 0) {
                            true -> {
                                itemCouponMax.isVisible = false
                                when (data.couponCount == 0) {
                                    true -> {
                                        when (data.cumulativeDiscountLimit == 0) {
                                            true -> {
                                                itemCouponLimitOrCount.isVisible = false
                                                CouponV2Enum.LINE_2
                                            }
                                            false -> {
                                                itemCouponLimitOrCount.text =
                                                    String.format(
                                                        itemCouponLimitOrCount.context.getString(
                                                            R.string.charging_coupon_usable_balance
                                                        ),
                                                        "${data.couponBalance}",
                                                        "${data.cumulativeDiscountLimit}"
                                                    )
                                                CouponV2Enum.LINE_3
                                            }
                                        }
                                    }
                                    false -> {
                                        itemCouponLimitOrCount.text =
                                            String.format(
                                                itemCouponLimitOrCount.context.getString(
                                                    R.string.charging_coupon_usable_count
                                                ),
                                                "${data.couponCount}"
                                            )
                                        CouponV2Enum.LINE_3
                                    }
                                }
                            }
                            false -> {
                                itemCouponMax.textIf(
                                    data.maxDeduct == 0,
                                    itemCouponMax.context.getString(R.string.charging_coupon_no_max_limit),
                                    String.format(
                                        itemCouponMax.context.getString(R.string.charging_coupon_max_limit_at_once),
                                        "${data.maxDeduct}"
                                    )
                                )
                                when (data.couponCount == 0) {
                                    true -> {
                                        when (data.cumulativeDiscountLimit == 0) {
                                            true -> {
                                                itemCouponLimitOrCount.isVisible = false
                                                CouponV2Enum.LINE_3
                                            }
                                            false -> {
                                                itemCouponLimitOrCount.text =
                                                    String.format(
                                                        itemCouponLimitOrCount.context.getString(
                                                            R.string.charging_coupon_usable_balance
                                                        ),
                                                        "${data.couponBalance}",
                                                        "${data.cumulativeDiscountLimit}"
                                                    )
                                                CouponV2Enum.LINE_4
                                            }
                                        }
                                    }
                                    false -> {
                                        itemCouponLimitOrCount.text =
                                            String.format(
                                                itemCouponLimitOrCount.context.getString(
                                                    R.string.charging_coupon_usable_count
                                                ),
                                                "${data.couponCount}"
                                            )
                                        CouponV2Enum.LINE_4
                                    }
                                }
                            }
                        }
                    } else {
                        itemCouponMax.isVisible = false
                        itemCouponLimitOrCount.text =
                            String.format(
                                itemCouponLimitOrCount.context.getString(
                                    R.string.charging_coupon_usable_count
                                ),
                                "${data.couponCount}"
                            )
                        CouponV2Enum.LINE_3
                    }
                    itemCouponExpireDate.text =
                        String.format(
                            itemCouponExpireDate.context.getString(R.string.charging_coupon_expire_date),
                            DatetimeUtils.patternConvert(
                                data.expirationDate,
                                "yyyy-MM-dd",
                                "yyyy/MM/dd"
                            )
                        )
                    itemCouponRule.setOnClick { osrListener?.invoke(data.rule) }
                }
            }
        }
    }

    /**
     * Returns 0 for an empty list, so no rows are shown and onBindViewHolder is not called.
     */
    override fun getItemCount() = itemList.size

    /**
     * Every position gets the same type: 1 when isValid is true, 0 otherwise.
     */
    override fun getItemViewType(position: Int) = when (isValid) {
        true -> 1
        else -> 0
    }
}
