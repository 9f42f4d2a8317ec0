/*
 * Lists cars as rows, each showing its plate beside one of two fixed messages. The isOpening flag
 * given at construction picks the message. updateData swaps the whole list and redraws every row.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.holder.NotAvailableCarHolder
import com.miretia.toyota.citydriver.official.databinding.ItemSettingNotAvailableCarBinding

class NotAvailableCarAdapter(
    private var itemList: List<NotAvailableCar> = ArrayList(),
    private val isOpening: Boolean
) : RecyclerView.Adapter<NotAvailableCarHolder>() {

    /**
     * Keeps the given list as is and redraws every row, since notifyDataSetChanged reports no
     * per-item change.
     */
    fun updateData(dataList: List<NotAvailableCar>) {
        itemList = dataList
        notifyDataSetChanged()
    }

    /**
     * Inflates without attaching, as RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NotAvailableCarHolder(
        ItemSettingNotAvailableCarBinding.inflate(
            LayoutInflater.from(
                parent.context
            ),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: NotAvailableCarHolder, position: Int) {
        val item = itemList[position]
        holder.binding.apply {
            itemCarPlate.text = item.carPlate
            // The message depends only on isOpening, so all rows share the same text.
            itemContent.text =
                if (isOpening) itemContent.context.getString(R.string.charging_opening_already_binding)
                else itemContent.context.getString(R.string.charging_car_setting_already_binding)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
