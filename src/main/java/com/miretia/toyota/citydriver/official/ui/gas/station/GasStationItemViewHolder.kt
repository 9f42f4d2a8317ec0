/*
 * Fills one gas station row from a GasStationItem and routes taps on it to the shared
 * GasStationItemClickListener. bind sets the text fields first, then picks the status colours and
 * whether the next-opening time shows. Last, it installs click handlers; the row handler logs an
 * analytics event before asking the listener for the detail view.
 */
package com.miretia.toyota.citydriver.official.ui.gas.station

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.model.OpenStatus
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewGasStationBinding

class GasStationItemViewHolder(
    private val binding: ItemViewGasStationBinding,
    private val clickListener: GasStationItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: GasStationItem) {
        binding.apply {
            tvStationName.text = item.name
            tvStationAddress.text = item.address

            tvDistance.text = item.getDistanceKm()

            // The when covers every OpenStatus value and yields a text colour and background pair.
            // The next-opening line shows only for CLOSED, and each branch sets its visibility
            // explicitly because a recycled row would otherwise keep the previous station's state.
            val (colorRes, bgRes) = when (item.openStatus) {
                OpenStatus.OPENING -> {
                    tvBusinessHours.isGone = true
                    R.color.blue_green_dark to R.color.bg_business_state_opening
                }

                OpenStatus.GOING_REST -> {
                    tvBusinessHours.isGone = true
                    R.color.orange_dark to R.color.orange_bg_light
                }
                OpenStatus.CLOSED -> {
                    tvBusinessHours.isVisible = true
                    R.color.black_iron to R.color.gray_light
                }
            }

            // colorRes is a resource id, so it is resolved to a colour value for the current
            // context; bgRes goes straight to setBackgroundResource.
            tvBusinessStatus.setTextColor(ContextCompat.getColor(root.context, colorRes))
            tvBusinessStatus.setBackgroundResource(bgRes)

            tvBusinessStatus.text = item.openStatus.text
            tvBusinessHours.text = item.nextOpenTime
            tvGasSupply.text = item.gasSupply

            // Handlers are reassigned on every bind so they capture the current item rather than
            // one from a recycled binding. This one sends the store name and address to analytics
            // before opening the detail.
            stationItemLayout.setOnClickListener {
                val name = FirebaseAnalytics.EventName.Gas.Gas_Store_Btn.toString()
                val params = Bundle().apply {
                    putString(FirebaseAnalytics.EventName.Gas.Gas_Store_Name_text.toString(), item.name)
                    putString(FirebaseAnalytics.EventName.Gas.Gas_Store_Addr_text.toString(), item.address)
                }
                MainApplication.sendFirbaseAnalyticsEventLog(name,params)
                clickListener.onDetailClick(item)
            }
            ivOpenMap.setOnClickListener {
                clickListener.onOpenMapAppClick(item)
            }
        }
    }
}
