/*
 * Holds one list row of parking-lot info and fills it from a MapBasePinItem by the same field and
 * status-chip rules as the banner slides. Tapping the row logs an analytics event with name,
 * address and pay label, then calls onDetailClick. The map icon calls onOpenMapAppClick without
 * logging. This row has no dial action.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info.map

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewMapsBinding
import com.miretia.toyota.citydriver.official.ui.parking.info.MapBaseItemClickListener

class MapBaseItemViewHolder<I: MapBasePinItem>(
    private val binding: ItemViewMapsBinding,
    private val clickListener: MapBaseItemClickListener<I>
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs on every bind of a recycled row, and the listeners are reassigned so they capture the
     * current item.
     */
    fun bind(item: I) {
        with(binding) {
            with(itemView.context) {
                tvStationName.text = item.name
                tvStationAddress.text = item.address
                // For -9999 the format receives the String " ?"; otherwise it receives the Int
                // price itself.
                tvPrices.text = String.format(
                    getString(R.string.price_per_unit_format),
                    if (item.price == -9999) " ?" else item.price
                )
                tvDistance.text = item.distanceKm

                // 營業狀況
                var lotText = ""
                // Opening colours and empty lot text are the fallback for any unmatched
                // businessState.
                var statusTextColor = R.color.blue_green_dark
                var statusBgColor = R.color.bg_business_state_opening
                when (item.businessState) {
                    "opening" -> {
                        when {
                            // With 12 available and totalLots 30 this gives "available_lots 12 /
                            // 30". With only totalLots set, the next branch gives "total_lots 30".
                            item.availableLots != null -> {
                                lotText =
                                    "${getString(R.string.available_lots)} ${item.availableLots} / ${item.totalLots}"
                            }
                            item.totalLots != null -> {
                                lotText = "${getString(R.string.total_lots)} ${item.totalLots}"
                            }
                        }
                    }
                    "closed" -> {
                        // Closed rows show the current business hours in the lot slot, styled
                        // grey.
                        lotText = item.currentBusinessHours
                        statusTextColor = R.color.black_iron
                        statusBgColor = R.color.gray_light
                    }
                    "going_rest" -> {
                        // Going to rest shows the total only when it is non-null, with orange
                        // styling.
                        if (item.totalLots != null) {
                            lotText = "${getString(R.string.total_lots)} ${item.totalLots}"
                        }
                        statusTextColor = R.color.orange_dark
                        statusBgColor = R.color.orange_bg_light
                    }
                }

                tvBusinessStatus.setTextColor(getColor(statusTextColor))
                tvBusinessStatus.setBackgroundColor(getColor(statusBgColor))
                tvBusinessStatus.text = item.openStatusName
                tvBusinessHours.text = lotText

                // A click later logs this label's text only when it is visible; otherwise the
                // event sends an empty string.
                tvIsSupportMiretiaPay.apply {
                    visibility = if (item.isMiretiaPay) View.VISIBLE else View.GONE
                }

                stationItemLayout.setOnClickListener {
                    MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Parking.ParkingLot_Store_Btn.toString(), Bundle().apply {
                        putString(FirebaseAnalytics.EventName.Parking.ParkingLot_Store_Name_text.toString(), item.name)
                        putString(FirebaseAnalytics.EventName.Parking.ParkingLot_Store_Addr_text.toString(), item.address)
                        putString(
                            FirebaseAnalytics.EventName.Parking.ParkingLot_Store_SupportPay_text.toString(),
                            if (item.isMiretiaPay) tvIsSupportMiretiaPay.text.toString() else ""
                        )
                    })
                    clickListener.onDetailClick(item)
                }

                ivOpenMap.setOnClickListener {
                    clickListener.onOpenMapAppClick(item)
                }
            }
        }
    }

}
