/*
 * Shows one row per coupon type, titled by a localized name, and reports title taps to the caller.
 * submitList reorders incoming items into a fixed type order before handing them to the base
 * adapter. Each CouponViewHolder maps the type code to a string resource when it is bound. The
 * caller-supplied ItemActionCallback is passed from the adapter into every holder it creates.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewSecretaryCouponBinding
import com.miretia.toyota.citydriver.official.ui.list.BaseItem
import com.miretia.toyota.citydriver.official.ui.list.BaseItemListAdapter
import com.miretia.toyota.citydriver.official.ui.list.BaseItemViewHolder

/**
 * 優惠券List Adapter
 */
class CouponAdapter(
    private val itemActionCallback: CouponViewHolder.ItemActionCallback
) : BaseItemListAdapter<BaseItem>() {
    /*=== override methods ===*/
    override fun createViewHolder(
        viewType: Int,
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): BaseItemViewHolder<BaseItem> {
        val binding = ItemViewSecretaryCouponBinding.inflate(layoutInflater, parent, false)
        return CouponViewHolder(binding, itemActionCallback)
    }

    /**
     * Every item must be a CouponItem or the cast throws. Items are keyed by type, so only the
     * last item of a duplicated type survives and types outside A to F are dropped. For types A,
     * D, D the result is the second D followed by A.
     */
    override fun submitList(newList: List<BaseItem>) {
        // 依照 Spec 決定優惠券List順序
        val sortList = mutableListOf<BaseItem>()
        val tmpMap = newList.associate { item -> (item as CouponItem).type to item }
        tmpMap["D"]?.let { sortList.add(it) }
        tmpMap["E"]?.let { sortList.add(it) }
        tmpMap["B"]?.let { sortList.add(it) }
        tmpMap["C"]?.let { sortList.add(it) }
        tmpMap["F"]?.let { sortList.add(it) }
        tmpMap["A"]?.let { sortList.add(it) }

        super.submitList(sortList)
    }

    /*=== ViewHolder ===*/
    class CouponViewHolder(
        private val binding: ItemViewSecretaryCouponBinding,
        private val callback: ItemActionCallback
    ) : BaseItemViewHolder<BaseItem>(binding.root) {
        interface ItemActionCallback {
            fun onItemClick(item: CouponItem)
        }

        /**
         * Tapping the title hands this holder's bound CouponItem to the callback. Unknown types
         * get a blank title.
         */
        override fun bind(item: BaseItem) {
            val couponItem = (item as CouponItem)
            // UI設置
            binding.tCouponTitle.text = getCouponName(couponItem.type)

            // Callback
            binding.tCouponTitle.setOnClickListener {
                callback.onItemClick(couponItem)
            }
        }

        // 依照類型取得優惠券名稱
        fun getCouponName(itemType: String?): String {
            return when (itemType) {
                "A" -> binding.root.context.getString(R.string.coupon_vip)
                "B" -> binding.root.context.getString(R.string.coupon_oil_amt)
                "C" -> binding.root.context.getString(R.string.coupon_sheet_paint)
                "D" -> binding.root.context.getString(R.string.coupon_engine_oil)
                "E" -> binding.root.context.getString(R.string.coupon_maintain)
                "F" -> binding.root.context.getString(R.string.coupon_warranty)
                else -> ""
            }
        }
    }
}
