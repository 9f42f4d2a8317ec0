/*
 * Lists cars with their plate and auto-charge status, turning the integer status into a label, a
 * text colour and a red indicator. It keeps no selection state: updateData swaps the list and
 * redraws every row, and a card tap passes that row's car data to the listener. Unlike the
 * activate adapter, it never changes the items it shows.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CarInfoData
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.holder.AutoChargeStatusHolder
import com.miretia.toyota.citydriver.official.databinding.ItemSettingAutoChargeCarListStatusBinding

class AutoChargeStatusAdapter(
    private val context: Context,
    private var itemList: List<CarInfoData> = mutableListOf(),
    private val clickListener: AutoChargeStatusAdapterClickListener,
) : RecyclerView.Adapter<AutoChargeStatusHolder>() {

    fun updateData(dataList: List<CarInfoData>) {
        // Stores the caller's list reference instead of a copy.
        itemList = dataList
        notifyDataSetChanged()
    }

    interface AutoChargeStatusAdapterClickListener {
        /**
         * Has an empty default body so an implementer may leave it out.
         */
        fun itemClicked(carInfoData: CarInfoData) {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoChargeStatusHolder {
        val binding = ItemSettingAutoChargeCarListStatusBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return AutoChargeStatusHolder(binding)
    }

    override fun onBindViewHolder(holder: AutoChargeStatusHolder, position: Int) {
        val carInfoData = itemList[position]

        holder.binding.apply {
            itemCarPlate.text = carInfoData.carNumber
            // 0: unactivated, 1: prepared, 2: activated, 3: paused
            when (carInfoData.autoChargeStatus) {
                0 -> {
                    // Every branch sets visibility, colour and text because holders are reused,
                    // and a row would otherwise keep the previous car's status.
                    imageRedLight.visibility = View.GONE
                    itemCarStatus.apply {
                        setTextColor(context.getColor(R.color.grey_iron))
                        text = context.getString(R.string.charging_auto_charge_setting_status_unactivated)
                    }
                }

                // Only the prepared status shows the red light and red text; every other value
                // hides the light and uses grey.
                1 -> {
                    imageRedLight.visibility = View.VISIBLE
                    itemCarStatus.apply {
                        setTextColor(context.getColor(R.color.charging_auto_charge_setting_status_red))
                        text = context.getString(R.string.charging_auto_charge_setting_status_prepared)
                    }
                }

                2 -> {
                    imageRedLight.visibility = View.GONE
                    itemCarStatus.apply {
                        setTextColor(context.getColor(R.color.grey_iron))
                        text = context.getString(R.string.charging_auto_charge_setting_status_activated)
                    }
                }

                3 -> {
                    imageRedLight.visibility = View.GONE
                    itemCarStatus.apply {
                        setTextColor(context.getColor(R.color.grey_iron))
                        text = context.getString(R.string.charging_auto_charge_setting_status_paused)
                    }
                }

                else -> {
                    // An unknown status code gets a blank label and a hidden light instead of a
                    // stale one.
                    imageRedLight.visibility = View.GONE
                    itemCarStatus.apply {
                        setTextColor(context.getColor(R.color.grey_iron))
                        text = ""
                    }
                }
            }

            itemCardLayout.setOnClick {
                // The listener gets the bound data object itself, not its position, so it does not
                // depend on where the row sits in the list.
                clickListener.itemClicked(carInfoData)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
