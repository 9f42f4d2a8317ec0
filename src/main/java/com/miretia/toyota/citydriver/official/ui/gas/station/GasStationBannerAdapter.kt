/*
 * Fills each banner page with one GasStationItem: name, address, distance, a status badge, supply
 * text and action buttons. The badge colours and the visibility of the next-opening-time row
 * depend on the station's OpenStatus. All taps go to the GasStationItemClickListener given in the
 * constructor. The map button also sends an analytics event with the station name and address
 * before it passes on the tap.
 */
package com.miretia.toyota.citydriver.official.ui.gas.station

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.model.OpenStatus
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewSlideGasStationBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class GasStationBannerAdapter(private val clickListener: GasStationItemClickListener) :
    BaseBannerAdapter<GasStationItem>() {
    override fun bindData(
        holder: BaseViewHolder<GasStationItem>,
        data: GasStationItem,
        position: Int,
        pageSize: Int
    ) {
        val itemViewBinding = ItemViewSlideGasStationBinding.bind(holder.itemView)
        itemViewBinding.tvStationName.text = data.name
        itemViewBinding.tvStationAddress.text = data.address
        itemViewBinding.tvDistance.text = data.getDistanceKm()

        // As an expression, the when must cover every OpenStatus value; each branch returns a text
        // colour and a background resource. For example, GOING_REST gives orange_dark text on
        // orange_bg_light, and only CLOSED shows the next-opening-time row.
        val (color, bg) = when (data.openStatus) {
            OpenStatus.OPENING -> {
                itemViewBinding.tvBusinessHours.visibility = View.GONE
                R.color.blue_green_dark to R.color.bg_business_state_opening
            }
            OpenStatus.GOING_REST -> {
                itemViewBinding.tvBusinessHours.visibility = View.GONE
                R.color.orange_dark to R.color.orange_bg_light
            }
            OpenStatus.CLOSED -> {
                itemViewBinding.tvBusinessHours.visibility = View.VISIBLE
                R.color.black_iron to R.color.gray_light
            }
        }

        itemViewBinding.tvBusinessStatus.let {
            // The colour resource id must be resolved to a colour int through the view's context,
            // while setBackgroundResource takes the id directly.
            it.setTextColor(ContextCompat.getColor(itemViewBinding.root.context, color))
            it.setBackgroundResource(bg)
            it.text = data.openStatus.text
        }

        itemViewBinding.tvBusinessHours.text = data.nextOpenTime
        itemViewBinding.tvGasSupply.text = data.gasSupply
        // Blank covers both an empty contact and one of only whitespace; in either case the dial
        // button is hidden.
        itemViewBinding.btnDial.visibility = if (data.contact.isBlank()) View.GONE else View.VISIBLE

        // Listeners are set again on every bind because pages are reused; each new listener
        // replaces the old one, which held the previous item.
        itemViewBinding.stationItemLayout.setOnClickListener {
            clickListener.onDetailClick(data)
        }

        itemViewBinding.btnOpenMapApp.setOnClickListener {
            // Analysis
            val firebaseAnalyticsEventLog = FirebaseAnalytics.EventName.Gas.Gas_Map_Navigation_Btn.toString()
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.EventName.Gas.Gas_Store_Name_text.toString(), data.name)
            bundle.putString(FirebaseAnalytics.EventName.Gas.Gas_Store_Addr_text.toString(), data.address)
            MainApplication.sendFirbaseAnalyticsEventLog(firebaseAnalyticsEventLog, bundle)

            clickListener.onOpenMapAppClick(data)
        }

        itemViewBinding.btnDial.setOnClickListener {
            clickListener.onDialClick(data)
        }
    }

    /**
     * Every page uses this layout, whatever the viewType.
     */
    override fun getLayoutId(viewType: Int): Int = R.layout.item_view_slide_gas_station
}
