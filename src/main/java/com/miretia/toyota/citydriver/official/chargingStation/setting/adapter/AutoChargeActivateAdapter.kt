/*
 * Shows a list of cars as single-select radio cards for activating auto-charge, storing the
 * selection in each AvailableCar's mutable isChecked flag rather than in the adapter. prePosition
 * mirrors which index is checked, and updateData, binding and taps all keep the two in step. A tap
 * selects the tapped card, unchecks and redraws any earlier choice, or clears the choice if the
 * card was already selected. After each tap the listener is told, and callers read `selected` to
 * learn the current choice.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.holder.AutoChargeActivateHolder
import com.miretia.toyota.citydriver.official.databinding.ItemSettingAutoChargeCarListActivateBinding

class AutoChargeActivateAdapter(
    private val context: Context,
    private var itemList: List<AvailableCar> = mutableListOf(),
    private val clickListener: AutoChargeActivateAdapterClickListener,
) : RecyclerView.Adapter<AutoChargeActivateHolder>() {

    /**
     * Index of the checked item, or -1 when none is checked; it lets a tap uncheck the old item
     * directly instead of scanning the list.
     */
    private var prePosition = -1

    fun updateData(dataList: List<AvailableCar>) {
        itemList = dataList
        // indexOfFirst gives -1 when no car is checked, so a fresh list with no flags set starts
        // with no selection; if several are checked only the first is tracked.
        prePosition = dataList.indexOfFirst { it.isChecked }
        notifyDataSetChanged()
    }

    interface AutoChargeActivateAdapterClickListener {
        /**
         * Has an empty default body and passes no data, so the listener has to read `selected` to
         * find which car was chosen.
         */
        fun itemClicked() {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoChargeActivateHolder {
        val binding = ItemSettingAutoChargeCarListActivateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return AutoChargeActivateHolder(binding)
    }

    override fun onBindViewHolder(holder: AutoChargeActivateHolder, position: Int) {
        val availableCar = itemList[position]

        holder.binding.apply {

            itemCarPlate.text = availableCar.carPlate

            if (availableCar.isChecked) {
                itemRadioButtonImage.setImageResource(R.drawable.coupon_radio_selected)
                itemCardLayout.setBackgroundResource(R.drawable.bg_coupon_card_selected)
                itemCarStatus.text =
                    context.getString(R.string.charging_auto_charge_setting_status_prepared)
                // Binding a checked row also records its position, so prePosition follows the
                // flags even for rows bound later.
                prePosition = position
            } else {
                itemRadioButtonImage.setImageResource(R.drawable.coupon_radio)
                itemCardLayout.setBackgroundResource(R.drawable.bg_coupon_card)
                itemCarStatus.text =
                    context.getString(R.string.charging_auto_charge_setting_status_unactivated)
            }

            // Example: with row 2 selected, tapping row 5 unchecks row 2, redraws it, records 5
            // and checks row 5. Tapping row 5 again sets prePosition to -1 and unchecks it,
            // leaving nothing selected.
            itemCardLayout.setOnClick(0L) {
                //已選擇
                if (position == prePosition) {
                    prePosition = -1
                    availableCar.isChecked = false
                    //未選擇
                } else {
                    //其他已選擇，取消其他選擇
                    if (prePosition != -1) {
                        itemList[prePosition].isChecked = false
                        // Redraws the previous row so it loses its selected image, background and
                        // status text.
                        notifyItemChanged(prePosition)
                        prePosition = position
                        availableCar.isChecked = !availableCar.isChecked
                    } else {
                        prePosition = position
                        availableCar.isChecked = !availableCar.isChecked
                    }
                }
                // The tapped row is redrawn and the listener called only after the flags change,
                // so a listener reading `selected` sees the new state.
                notifyItemChanged(position)
                clickListener.itemClicked()
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Filtered again on every read; returns an empty list when no car is checked.
     */
    val selected: List<AvailableCar> get() {
        return itemList.filter {
            it.isChecked
        }
    }
}
