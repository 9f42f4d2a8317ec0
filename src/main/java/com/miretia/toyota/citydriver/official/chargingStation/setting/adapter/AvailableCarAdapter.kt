/*
 * Lists cars as checkable cards and tracks each choice by flipping the car's own isChecked flag.
 * updateData keeps the caller's list itself, so taps also change the caller's objects. Each tap
 * rebinds its row and then notifies clickListener, and selected and deleted split the current list
 * by that flag.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.holder.AvailableCarHolder
import com.miretia.toyota.citydriver.official.databinding.ItemSettingAvailableCarBinding

class AvailableCarAdapter(
    private var itemList: MutableList<AvailableCar> = mutableListOf(),
    val clickListener: AvailableCarClickListener?
) : RecyclerView.Adapter<AvailableCarHolder>() {

    /**
     * Keeps the given list reference without copying and redraws every row, since no per-item
     * change is computed.
     */
    fun updateData(dataList: MutableList<AvailableCar>) {
        itemList = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvailableCarHolder {
        val binding = ItemSettingAvailableCarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AvailableCarHolder(binding)
    }

    override fun onBindViewHolder(holder: AvailableCarHolder, position: Int) {
        val car = itemList[position]
        holder.binding.apply {
            itemCarPlate.text = car.carPlate
            if (car.isChecked) {
                itemCheckboxImage.setImageResource(R.drawable.charging_checkbox_checked)
                itemCardLayout.setBackgroundResource(R.drawable.bg_coupon_card_selected)
            } else {
                itemCheckboxImage.setImageResource(R.drawable.charging_checkbox)
                itemCardLayout.setBackgroundResource(R.drawable.bg_coupon_card)
            }

            // Flips the flag first, rebinds the row so the checkbox and background above reflect
            // it, then calls the listener, so a listener reading selected already sees the new
            // state.
            itemCardLayout.setOnClick(0L) {
                car.isChecked = !car.isChecked
                notifyItemChanged(position)
                clickListener?.itemClicked()
            }
        }
    }

    override fun getItemCount(): Int = itemList.size

    val selected: MutableList<AvailableCar> get() {
        return itemList.filter { it.isChecked }.toMutableList()
    }

    /**
     * The complement of selected, the unchecked cars, rebuilt on each read; e.g. cars A, B and C
     * with only A checked give selected [A] and deleted [B, C].
     */
    val deleted: MutableList<AvailableCar> get() {
        return itemList.filter { it.isChecked.not() }.toMutableList()
    }
}
