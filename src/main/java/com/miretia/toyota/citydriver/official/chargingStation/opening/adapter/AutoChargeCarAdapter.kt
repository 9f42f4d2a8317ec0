/*
 * Shows a list of cars as radio-style cards and tracks one checked car through prePosition.
 * updateData and each bind refresh that index from the cars' isChecked flags. A tap either
 * unchecks the tapped car, moves the check from the previous car to the tapped one, or checks the
 * tapped car when none was checked. After each tap the affected rows are redrawn and the listener
 * gets the tapped car's new state and plate.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.opening.adapter.holder.AutoChargeCarHolder
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.AvailableCar
import com.miretia.toyota.citydriver.official.databinding.ItemSettingAutoChargeCarListActivateBinding

class AutoChargeCarAdapter(
    private var itemList: MutableList<AvailableCar> = ArrayList(),
    private val clickListener: AutoChargeCarClickListener,
) :
    RecyclerView.Adapter<AutoChargeCarHolder>() {

    /**
     * Index of the currently checked car, or -1 when none is checked; it decides which of the
     * three click cases applies.
     */
    private var prePosition = -1
    fun updateData(dataList: MutableList<AvailableCar>) {
        itemList = dataList
        // indexOfFirst gives -1 when no car is checked, so an unselected list starts in the "none
        // checked" state.
        prePosition = dataList.indexOfFirst { it.isChecked }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoChargeCarHolder {
        return AutoChargeCarHolder(
            ItemSettingAutoChargeCarListActivateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AutoChargeCarHolder, position: Int) {
        val car = itemList[position]
        holder.binding.apply {

            itemCarPlate.text = car.carPlate

            // Radio image, status text and card background all follow isChecked, so changing the
            // flag and calling notifyItemChanged is enough to redraw a row.
            if (car.isChecked) {
                itemRadioButtonImage.setImageResource(R.drawable.coupon_radio_selected)
                itemCarStatus.text = "準備中"

                itemCardLayout.setBackgroundResource(R.drawable.bg_coupon_card_selected)
                // Binding a checked row re-records its index, so prePosition follows the checked
                // row that was bound most recently.
                prePosition = position


            } else {
                itemRadioButtonImage.setImageResource(R.drawable.coupon_radio)
                itemCarStatus.text = "未綁定"
                itemCardLayout.setBackgroundResource(R.drawable.bg_coupon_card)

            }

            // position is captured at bind time. For example, with car 2 checked, tapping car 5
            // clears car 2, redraws it, sets prePosition to 5 and checks car 5. Tapping car 5
            // again clears it and resets prePosition to -1.
            itemCardLayout.setOnClick {

                if (position == prePosition) {
                    prePosition = -1
                    car.isChecked = false

                } else if (prePosition != -1) {
                    itemList[prePosition].isChecked = false
                    notifyItemChanged(prePosition)
                    prePosition = position
                    car.isChecked = !car.isChecked
                } else {
                    prePosition = position
                    car.isChecked = !car.isChecked
                }

                // Redraws the tapped row in every case, then reports its updated isChecked value
                // together with its plate.
                notifyItemChanged(position)
                clickListener.itemClicked(car.isChecked,car.carPlate)
            }
        }


    }

    override fun getItemCount(): Int = itemList.size


}
