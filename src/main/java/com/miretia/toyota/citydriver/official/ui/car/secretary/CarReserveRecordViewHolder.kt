/*
 * Fills one reservation row with the factory name, a service label chosen by the reservation's
 * work code, and the appointment date and time, and forwards taps to the callback.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import android.content.Context
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewCarReserveRecordBinding
import com.miretia.toyota.citydriver.official.ui.list.BaseItemViewHolder

class CarReserveRecordViewHolder(
    private val binding: ItemViewCarReserveRecordBinding,
    private val callback: CarReserveRecordItemCallback,
    private val context: Context?
) :
    BaseItemViewHolder<CarReserveRecordItem>(binding.root) {
    override fun bind(item: CarReserveRecordItem) {
        binding.tvFactoryName.text = item.reserve.brnhnm ?: ""
        // A work code of exactly "BP" selects the estimation label, and any other value, including
        // null, selects the maintenance label.
        val tvResId = if (item.reserve.wkctcd == "BP") {
            R.string.car_reserve_maintain_tab_estimation
        } else {
            R.string.car_reserve_maintain_tab_maintain
        }
        // If the context is null, the service text is not set at all.
        context?.let {
            binding.tvServiceContent.text = it.getString(tvResId)
        }
        // Null parts become empty strings. If both are missing, the text is a single space.
        binding.tvAppointmentTime.text = "${item.reserve.bkdt ?: ""} ${item.reserve.bkssec ?: ""}"
        // adapterPosition is read when the row is clicked, not when it is bound, so it reflects
        // any moves since binding.
        binding.root.setOnClickListener { callback.onClick(item, adapterPosition) }
    }

}
