/*
 * Shows charging coupons in one of two layouts, valid or invalid, and isValid fixes the layout for
 * the whole list at construction. getItemViewType turns isValid into view type 1 or 0,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts to it before filling
 * the row. Both layouts show name, title, minimum limit and a reformatted expiry date, and they
 * pass the coupon's rule to osrListener when the rule view is tapped. The valid layout hides the
 * status label, while the invalid one shows used or expired text. updateData swaps in a new list.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CouponMaxInfoV2
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CouponV2
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.emptyString
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.hide
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.show
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.textIf
import com.miretia.toyota.citydriver.official.chargingStation.common.util.DatetimeUtils
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.holder.CouponSettingHolder
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.holder.InvalidCouponSettingHolder
import com.miretia.toyota.citydriver.official.databinding.ItemSettingCouponBinding
import com.miretia.toyota.citydriver.official.databinding.ItemSettingCouponInvalidBinding

class CouponSettingAdapter(
    private var itemList: List<CouponV2> = emptyList(),
    private val isValid: Boolean = true
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing field for osrListener; the click handlers read it at tap time, so a listener set
     * after rows are bound still receives taps.
     */
    private var _osrListener: ((String) -> Unit)? = null

    // Invoked with the coupon's rule when its rule view is tapped
    var osrListener: ((String) -> Unit)?
        get() = _osrListener
        set(listener) {
            _osrListener = listener
        }

    /**
     * Replaces the whole list and redraws every row without computing a diff, so a list of any
     * size, including an empty one, can be passed.
     */
    fun updateData(itemList: List<CouponV2>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    /**
     * viewType comes from getItemViewType: 1 inflates the valid coupon layout, and any other value
     * inflates the invalid one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = ItemSettingCouponBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            CouponSettingHolder(binding)
        } else {
            val binding = ItemSettingCouponInvalidBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            InvalidCouponSettingHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder casts below match their branch because getItemViewType and onCreateViewHolder
        // use the same 1-versus-other test.
        val v = itemList[position]

        if (getItemViewType(position) == 1) {
            (holder as CouponSettingHolder).binding.apply {
                itemCouponName.text = v.couponName
                itemCouponPrice.text = v.couponTitle
                // 使用限制
                itemCouponLimit.textIf(
                    condition = v.couponMin == 0,
                    positiveString = itemCouponLimit.context.getString(R.string.charging_coupon_no_limit),
                    negativeString = String.format(
                        itemCouponLimit.context.getString(R.string.charging_coupon_min_limit),
                        v.couponMin
                    )
                )
                // 有效期限
                itemCouponExpireDate.text = String.format(
                    itemCouponExpireDate.context.getString(R.string.charging_coupon_expire_date),
                    DatetimeUtils.patternConvert(v.expirationDate, "yyyy-MM-dd", "yyyy/MM/dd")
                )
                // 使用規則
                itemCouponRule.setOnClick {
                    // Passes the rule of the coupon captured at bind time, not one re-read from
                    // the list.
                    _osrListener?.invoke(v.rule)
                }
                // 禁用狀態
                itemCouponStatus.hide()
            }
        } else {
            // 無效優惠卷
            (holder as InvalidCouponSettingHolder).binding.apply {
                itemCouponName.text = v.couponName
                itemCouponPrice.text = v.couponTitle
                // 使用限制
                itemCouponLimit.textIf(
                    condition = v.couponMin == 0,
                    positiveString = itemCouponLimit.context.getString(R.string.charging_coupon_no_limit),
                    negativeString = String.format(
                        itemCouponLimit.context.getString(R.string.charging_coupon_min_limit),
                        v.couponMin
                    )
                )
                // 有效期限
                itemCouponExpireDate.text = String.format(
                    itemCouponExpireDate.context.getString(R.string.charging_coupon_expire_date),
                    DatetimeUtils.patternConvert(v.expirationDate, "yyyy-MM-dd", "yyyy/MM/dd")
                )
                // 使用規則
                itemCouponRule.setOnClick {
                    _osrListener?.invoke(v.rule)
                }
                // 禁用狀態
                itemCouponStatus.apply {
                    // If both flags are 1, the used text wins over the expired text. If neither is
                    // 1, the text is cleared, but the label is still shown.
                    if (v.couponUsed == 1) {
                        text = itemCouponStatus.context.getString(R.string.charging_coupon_setting_used)
                    } else if (v.couponExpired == 1) {
                        text = itemCouponStatus.context.getString(R.string.charging_coupon_setting_expired)
                    } else {
                        text = emptyString()
                    }
                    show()
                }
            }
        }
    }

    /**
     * Fills a price view and a unit view from info.type. Type 0 shows the value with the money
     * unit, type 1 shows it with the time unit, and type 2 shows it with the discount unit. Any
     * other type blanks both views. Type 2 with value 0 shows the free-charging text and an empty
     * unit instead; e.g. type 2 with value 8 shows 8 and the discount unit.
     */
    private fun setPriceText(priceText: TextView, unitText: TextView, info: CouponMaxInfoV2) {
        priceText.text = when (info.type) {
            0 -> {
                info.value.toString()
            }

            1 -> {
                info.value.toString()
            }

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

        unitText.text = when (info.type) {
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

    override fun getItemCount(): Int = itemList.size

    /**
     * Ignores position: every row gets 1 when isValid is true and 0 otherwise, so one adapter
     * never mixes the two layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isValid) 1 else 0
    }
}
