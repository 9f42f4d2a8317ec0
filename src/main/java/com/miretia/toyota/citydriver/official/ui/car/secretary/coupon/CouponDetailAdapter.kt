/*
 * Lists the detail entries of a single coupon type, choosing the title, count, unit and validity
 * text for each row when it is bound. submitList looks at the first item's type. Sheet-paint and
 * engine-oil entries (C and D) go through sortCoupon to be ordered by duEdt, while the other known
 * types pass through unchanged. The adapter passes its ItemActionCallback into each
 * CouponViewHolder, and formatDate turns expiry values into display text for D and E rows.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.coupon

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewCouponDetailBinding
import com.miretia.toyota.citydriver.official.decimalFormat
import com.miretia.toyota.citydriver.official.ui.list.BaseItem
import com.miretia.toyota.citydriver.official.ui.list.BaseItemListAdapter
import com.miretia.toyota.citydriver.official.ui.list.BaseItemViewHolder

/**
 * 優惠券List Adapter
 */
class CouponDetailAdapter(
    private val itemActionCallback: CouponViewHolder.ItemActionCallback
) : BaseItemListAdapter<BaseItem>() {

    /*=== override methods ===*/
    override fun createViewHolder(
        viewType: Int,
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): BaseItemViewHolder<BaseItem> {
        val binding = ItemViewCouponDetailBinding.inflate(layoutInflater, parent, false)
        return CouponViewHolder(binding, itemActionCallback)
    }

    /**
     * Only the first item's type decides the branch, so a mixed list follows that item. For C or D
     * only the CouponItem entries are submitted, sorted. For A, B, E or F the original list is
     * submitted. For any other type nothing is submitted and the adapter keeps its current list.
     * An empty list, or one whose first item is not a CouponItem, is submitted as is.
     */
    override fun submitList(newList: List<BaseItem>) {
        // 依照日期排序
        if (newList.isNotEmpty() && newList[0] is CouponItem) {
            // 取得list 裡面型別皆是CouponItem 的詳細內容
            val couponList = newList.filterIsInstance<CouponItem>()
            when (couponList[0].type) {
                // 板噴與機油需依日期排序
                "C", "D" -> super.submitList(sortCoupon(couponList))
                // 其他優惠券不用排序
                "A", "B", "E", "F" -> super.submitList(newList)
                else -> Unit
            }
        } else {
            super.submitList(newList)
        }
    }

    // 依日期排序
    private fun sortCoupon(newList: List<BaseItem>): List<CouponItem> {
        val couponList = mutableListOf<CouponItem>()
        newList.forEach {
            if (it is CouponItem) {
                couponList.add(it)
            } else {
                return emptyList()
            }
        }
        // 依日期排序
        return couponList.sortedBy { couponItem -> couponItem.duEdt }
    }

    /*=== ViewHolder ===*/
    class CouponViewHolder(
        private val binding: ItemViewCouponDetailBinding,
        private val callback: ItemActionCallback
    ) : BaseItemViewHolder<BaseItem>(binding.root) {
        interface ItemActionCallback {
            fun onItemClick(item: CouponItem)
        }

        /**
         * Rows of an unknown type are left untouched, so a recycled view keeps what its previous
         * item set.
         */
        override fun bind(item: BaseItem) {
            val couponItem = (item as CouponItem)
            // UI設置
            when (couponItem.type) {
                "A" -> initVIPCoupon(binding, couponItem)
                "B" -> initOilAmtCoupon(binding, couponItem)
                "C" -> initSheetPaintCoupon(binding, couponItem)
                "D" -> initEngineOilCoupon(binding, couponItem)
                "E" -> initMaintainCoupon(binding, couponItem)
                "F" -> initWarrantyCoupon(binding, couponItem)
                else -> Unit
            }
        }

        private fun initVIPCoupon(binding: ItemViewCouponDetailBinding, item: CouponItem) {
            binding.apply {
                tCouponTitle.text = "定保尊榮卡餘額"
                tvCount.text = "${item.amt.decimalFormat()}"
                tCouponDuration.visibility = View.GONE
                tvCountUnit.text = " 元"
            }
        }

        // 引擎機油
        private fun initEngineOilCoupon(binding: ItemViewCouponDetailBinding, item: CouponItem) {
            binding.apply {
                tCouponTitle.text = "一公升機油抵用券"
                // A missing expiry is passed to formatDate as an empty string, which yields the
                // no-expiry text.
                tCouponDuration.text = formatDate(item.duEdt ?: "")
                tvCount.text = "${item.amt}"
                tvCountUnit.text = " 張"
            }
        }

        // 鈑喷
        private fun initSheetPaintCoupon(binding: ItemViewCouponDetailBinding, item: CouponItem) {
            binding.apply {
                tCouponTitle.text = "板噴餘額"
                // Unlike D and E, the raw duEdt is shown without formatDate, so a null expiry
                // shows as blank.
                tCouponDuration.text = item.duEdt ?: ""
                tvCount.text = "${item.amt.decimalFormat()}"
                tvCountUnit.text = " 元"
            }
        }

        // 機油金
        private fun initOilAmtCoupon(binding: ItemViewCouponDetailBinding, item: CouponItem) {
            binding.apply {
                tCouponTitle.text = "機油金餘額"
                tCouponDuration.visibility = View.GONE
                tvCount.text = "${item.amt.decimalFormat()}"
                tvCountUnit.text = " 元"
            }
        }

        // 定期保養
        private fun initMaintainCoupon(binding: ItemViewCouponDetailBinding, item: CouponItem) {
            binding.apply {
                tCouponTitle.text = "定期保養抵用券查詢"
                tCouponDuration.text = formatDate(item.duEdt ?: "")
                tvCount.text = "${item.amt}"
                tvCountUnit.text = " 張"
            }
        }

        // 延長保證期限
        private fun initWarrantyCoupon(binding: ItemViewCouponDetailBinding, item: CouponItem) {
            binding.apply {
                tCouponTitle.text = "延長保證期限"
                tCouponSubTitle.text = "(以先到者為準)"
                // With a null duEdt the text is " 或 14 萬公里", giving startIndex 1 and endIndex 2.
                // The literal always contains 或, so indexOf never returns -1.
                val textSource = "${item.duEdt ?: ""} 或 14 萬公里"
                val wordToSpan: Spannable = SpannableString(textSource)

                val startIndex = textSource.indexOf("或")
                val endIndex = startIndex + "或".length

                // Sizes the whole string at 24. The true flag makes the size density-independent
                // rather than pixels.
                wordToSpan.setSpan(
                    AbsoluteSizeSpan(
                        24,
                        true
                    ),
                    0,
                    textSource.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // Adds a 15 dp size span over just the 或 character, overlapping the full-length
                // span.
                wordToSpan.setSpan(
                    AbsoluteSizeSpan(
                        15,
                        true
                    ),
                    startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                tCouponDuration.text = wordToSpan
                tCouponDuration.setTextColor(
                    ContextCompat.getColor(
                        tCouponDuration.context,
                        R.color.black
                    )
                )
            }
        }

        // 使用期限格式
        private fun formatDate(date: String): String {
            // The sentinel value, the text null and an empty string all count as having no expiry.
            // Any other value is shown unchanged after the valid-until prefix.
            return if (date == "9999/12/31" || date == "null" || date.isEmpty()) {
                "無使用期限"
            } else {
                "有效日期至 $date"
            }
        }
    }
}
