/*
 * Lists cars that cannot be used for auto charging, each row showing the plate and a message built
 * from the car's phone number passed through maskPhone. Rows change only through updateData, which
 * replaces the list and redraws everything.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.maskPhone
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.holder.NotAvailableCarHolder
import com.miretia.toyota.citydriver.official.databinding.ItemSettingNotAvailableCarBinding

class NotAvailableAutoChargeCarAdapter(private var itemList: List<NotAvailableCar> = ArrayList()) :
    RecyclerView.Adapter<NotAvailableCarHolder>() {
    /**
     * Keeps the caller's list reference rather than a copy, then rebinds all rows.
     */
    fun updateData(dataList: List<NotAvailableCar>) {
        this.itemList = dataList
        notifyDataSetChanged()
    }

    /**
     * There is a single view type, so every row uses the same holder layout whatever viewType is
     * passed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotAvailableCarHolder {
        return NotAvailableCarHolder(
            ItemSettingNotAvailableCarBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: NotAvailableCarHolder, position: Int) {
        itemList[position].let { car ->
            holder.binding.run {
                itemCarPlate.text = car.carPlate
                // When phone is null, maskPhone is skipped and an empty string is passed as the
                // format argument.
                itemContent.text = String.format(itemContent.context.getString(R.string.charging_auto_charge_setting_already_binding), car.phone?.maskPhone().orEmpty())
            }
        }
    }

    /**
     * An empty list, the default, shows no rows.
     */
    override fun getItemCount() = itemList.size

}
