/*
 * Binds one car row of the automatic-charge car selection list. A row is bindable only when its
 * account is empty or matches the stored mobile number and its plate has no Chinese characters.
 * Bindable rows show the plate and checkbox, and other rows show a gray disabled area with an
 * explanation. Taps go to the optional itemClickCallback along with the row position.
 */
package com.miretia.toyota.citydriver.official.ui.parking.autocharge

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.miretia.hotaiandroidappsharelib.model.AutoChargeBindableItem
import com.miretia.hotaiandroidappsharelib.model.Brand
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.containsChinese
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewParkingAutomaticChargeCarSelectionBinding
import com.miretia.toyota.citydriver.official.replaceMiddle3CharToStart

class SelectableViewHolder(
    private val binding: ItemViewParkingAutomaticChargeCarSelectionBinding,
    private val itemClickCallback: ((AutoChargeBindableItem, Int) -> Unit)?,
    private val actions: CreditCardListAdapter.AutoChargeSettingItemActions,
    private val fromChange: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A null item hides the card background instead of showing an empty row.
     */
    fun bind(item: AutoChargeBindableItem?, isBtnNextEnable: Boolean = false) {
        binding.apply {
            if (item != null) {
                layoutBg.isVisible = true
                val enableBind = item.account.isNullOrEmpty() || item.account == ApiSharedPreferenceStore.getInstance().mobile
                // For example, if the account equals the stored mobile but the plate contains
                // Chinese, bindable is false, the checkbox becomes invisible and the
                // Chinese-specific description is used.
                val bindable =(enableBind && item.licensePlateNumber.containsChinese().not())
                ivSelect.isInvisible = !bindable
                tvCarNumber.isVisible = bindable
                llAreaDisable.isVisible = !bindable
                tvDisableCarNumber.text = item.licensePlateNumber
                val descId =
                    if (item.licensePlateNumber.containsChinese())
                        R.string.car_disable_with_chinese_description
                    else
                        R.string.car_disable_description
                // The account is masked by replaceMiddle3CharToStart before it is inserted, and a
                // null account passes null into the format.
                tvDisableCarDesc.text = String.format(binding.root.context.getString(descId), item.account?.replaceMiddle3CharToStart())
                tvCarNumber.text = item.licensePlateNumber
                if (item.brand == Brand.TOYOTA) ivIcon.setImageResource(R.drawable.ic_toyota_dark)
                if (item.isSelected) {
                    ivSelect.setImageResource(R.drawable.ic_checkbox_checked)
                    layoutBg.setBackgroundResource(R.drawable.bg_item_red_corner_10)
                } else {
                    ivSelect.setImageResource(R.drawable.ic_checkbox_unchecked)
                    layoutBg.setBackgroundResource(R.drawable.bg_item_white_corner_10)
                }
                // Runs after the selection branch, so a disabled row is gray even when isSelected
                // is true.
                if (bindable.not()) layoutBg.setBackgroundResource(R.drawable.bg_item_gray_corner_10)
                root.setOnClickListener {
                    // The listener is set on disabled rows too, and adapterPosition is read at tap
                    // time, not at bind time.
                    itemClickCallback?.invoke(item, adapterPosition)
                }
            } else {
                layoutBg.isVisible = false
            }
        }
    }
}
