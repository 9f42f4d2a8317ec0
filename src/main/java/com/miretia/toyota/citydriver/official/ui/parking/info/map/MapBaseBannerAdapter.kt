/*
 * Fills one slide of a banner carousel from a MapBasePinItem: name, address, price, distance, pay
 * badge and a status chip. The chip's colours and lot text are chosen from the businessState
 * string. Clicks go to the MapBaseItemClickListener given at construction. Only the navigation
 * button logs an analytics event before calling it. Every page uses the layout from getLayoutId.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info.map

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewSlideMapsBinding
import com.miretia.toyota.citydriver.official.ui.parking.info.MapBaseItemClickListener
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class MapBaseBannerAdapter<I: MapBasePinItem>(private val clickListenerBase: MapBaseItemClickListener<I>) :
    BaseBannerAdapter<I>() {

    /**
     * The banner library calls this for each page, and it rebinds every view each time. The
     * listeners set here replace those left from an earlier item on a reused view.
     */
    override fun bindData(holder: BaseViewHolder<I>, data: I, position: Int, pageSize: Int) {
        val binding = ItemViewSlideMapsBinding.bind(holder.itemView)
        with(holder.itemView.context) {
            with(binding) {
                tvStationName.text = data.name
                tvStationAddress.text = data.address
                // A price of -9999 is shown as " ?"; any other value is put into
                // price_per_unit_format as its decimal text.
                tvPrice.text = String.format(
                    getString(R.string.price_per_unit_format),
                    if (data.price == -9999) " ?" else "${data.price}"
                )
                tvDistance.text = data.distanceKm
                // The icon is always the same drawable, loaded through Glide with the view's
                // context.
                Glide.with(holder.itemView.context)
                    .load(R.drawable.ic_oilmoney)
                    .into(imageView4)
                tvIsSupportMiretiaPay.visibility = if(data.isMiretiaPay) View.VISIBLE else View.GONE

                // 營業狀況
                var lotText = ""
                // These defaults give the opening style with empty lot text; a businessState other
                // than the three cases below keeps them.
                var statusTextColor = R.color.blue_green_dark
                var statusBgColor = R.color.bg_business_state_opening
                when (data.businessState) {
                    "opening" -> {
                        when {
                            // Available lots take priority over the total, and with both null the
                            // lot text stays empty. For example, 5 available of 40 gives
                            // "available_lots 5 / 40".
                            data.availableLots != null -> {
                                lotText = "${getString(R.string.available_lots)} ${data.availableLots} / ${data.totalLots}"
                            }
                            data.totalLots != null -> {
                                lotText = "${getString(R.string.total_lots)} ${data.totalLots}"
                            }
                        }
                    }
                    "closed" -> {
                        // A closed lot shows its current business hours in place of a lot count,
                        // with grey styling.
                        lotText = data.currentBusinessHours
                        statusTextColor = R.color.black_iron
                        statusBgColor = R.color.gray_light
                    }
                    "going_rest" -> {
                        // Going to rest shows only the total, never the available lots, with
                        // orange styling.
                        if (data.totalLots != null) {
                            lotText =  "${getString(R.string.total_lots)} ${data.totalLots}"
                        }
                        statusTextColor = R.color.orange_dark
                        statusBgColor = R.color.orange_bg_light
                    }
                }

                tvBusinessStatus.setTextColor(getColor(statusTextColor))
                tvBusinessStatus.setBackgroundColor(getColor(statusBgColor))
                // The chip's text comes from openStatusName, while businessState only picks its
                // colours and the lot text.
                tvBusinessStatus.text = data.openStatusName
                tvBusinessHours.text = lotText

                stationItemLayout.setOnClickListener {
                    clickListenerBase.onDetailClick(data)
                }

                btnOpenMapApp.setOnClickListener {
                    // The event is logged before the listener runs; the pay field holds the label
                    // text only when Miretia Pay is supported, else an empty string.
                    MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Parking.ParkingLot_Map_Navigation_Btn.toString(), Bundle().apply {
                        putString(FirebaseAnalytics.EventName.Parking.ParkingLot_Store_Name_text.toString(), data.name)
                        putString(FirebaseAnalytics.EventName.Parking.ParkingLot_Store_Addr_text.toString(), data.address)
                        putString(
                            FirebaseAnalytics.EventName.Parking.ParkingLot_Store_SupportPay_text.toString(),
                            if (data.isMiretiaPay) tvIsSupportMiretiaPay.text.toString() else ""
                        )
                    })
                    clickListenerBase.onOpenMapAppClick(data)
                }

                // Dialing goes straight to the listener without an analytics event.
                btnDial.setOnClickListener {
                    clickListenerBase.onDialClick(data)
                }


            }
        }
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_view_slide_maps
}
