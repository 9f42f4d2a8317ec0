/*
 * Binds one service point into a list row: name, address, contact, distance in kilometres and open
 * status. It then wires the row, the dial icon and the map icon to the shared click listener, and
 * each one passes the bound item.
 */
package com.miretia.toyota.citydriver.official.ui.service.point

import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewServicePointBinding

class ServicePointItemViewHolder(
    private val binding: ItemViewServicePointBinding, private val clickListener: ServicePointItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ServicePointItem) {

        val context = binding.root.context

        binding.tvName.text = item.data.name
        binding.tvAddress.text = item.data.address
        binding.tvContact.text = item.data.contact
        binding.tvDistance.text = item.getDistanceKm()

        // An open point gets the blue-green badge and an empty hours line; a closed point gets the
        // grey badge and shows openTime, the same as on the detail screen.
        if (item.data.isOpen) {
            binding.tvBusinessStatus.text =
                context.getString(R.string.service_point_open_state_true)
            binding.tvBusinessStatus.setTextColor(context.getColor(R.color.blue_green_dark))
            binding.tvBusinessStatus.setBackgroundColor(context.getColor(R.color.bg_business_state_opening))
            binding.tvBusinessHours.text = ""
        } else {
            binding.tvBusinessStatus.text =
                context.getString(R.string.service_point_open_state_false)
            binding.tvBusinessStatus.setTextColor(context.getColor(R.color.black_iron))
            binding.tvBusinessStatus.setBackgroundColor(context.getColor(R.color.gray_light))
            binding.tvBusinessHours.text = item.data.openTime
        }

        // The listeners are set again on every bind, so a recycled holder reports the item it
        // currently shows.
        binding.itemLayout.setOnClickListener {
            clickListener.onDetailClick(item)
        }
        binding.ivDial.setOnClickListener {
            clickListener.onDialClick(item)
        }
        binding.ivOpenMap.setOnClickListener {
            clickListener.onOpenMapAppClick(item)
        }
    }
}
