/*
 * Binds charging-station cards for a swipeable banner built on the zhpan BaseBannerAdapter, which
 * holds the items in mList and calls bindData for each page. Each bind fills every view on the
 * card again from the item: name, distance, fast and slow remaining counts, status colours, times,
 * fee, connector and operator. Taps go to the listener given at construction. The collection
 * button also flips the item's inCollection flag in place before telling that listener.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.adapter

import android.view.View

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.OpenningStatusEnum
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingMapDisplayItem
import com.miretia.toyota.citydriver.official.chargingStation.map.view.ChargingStationItemClickListener
import com.miretia.toyota.citydriver.official.databinding.ItemViewSlideChargingStationBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class ChargingStationBannerAdapter(
        private val clickListener: ChargingStationItemClickListener
) : BaseBannerAdapter<ChargingMapDisplayItem>() {

    /**
     * Unlike the list adapters, this ignores a null or empty argument, so the banner keeps its
     * previous cards. Only a non-empty list replaces mList and triggers a redraw.
     */
    fun submitList(newList: List<ChargingMapDisplayItem>?) {
        if (!newList.isNullOrEmpty()) {
            mList.clear()
            mList.addAll(newList)
            notifyDataSetChanged()
        }
    }

    /**
     * Must name the layout that ItemViewSlideChargingStationBinding was generated from, because
     * bindData binds that class straight onto the inflated item view.
     */
    override fun getLayoutId(viewType: Int): Int = R.layout.item_view_slide_charging_station

    override fun bindData(
            holder: BaseViewHolder<ChargingMapDisplayItem>,
            item: ChargingMapDisplayItem,
            position: Int,
            pageSize: Int
    ) {
        val context = holder.itemView.context
        val binding = ItemViewSlideChargingStationBinding.bind(holder.itemView)
        with(binding) {
            // Shown only when capability contains 1. Otherwise it is set to GONE, so it takes no
            // space.
            imageAutoCharge.visibility = if (item.capability.contains(1)) View.VISIBLE else View.GONE
            tvStationName.text = item.name
            tvDistance.text = item.distance

            binding.apply {
                // A denominator of zero or less hides the fast icon and count. For example,
                // numerator 3 and denominator 5 are passed in that order to the
                // charging_station_remaining format string.
                if (item.fastDenominator > 0){
                    imageChargingFast.visibility = View.VISIBLE
                    tvChargingNumFast.visibility = View.VISIBLE
                    tvChargingNumFast.text = String.format(
                        context.getString(R.string.charging_station_remaining),
                        item.fastNumerator,
                        item.fastDenominator
                    )
                }
                else {
                    imageChargingFast.visibility = View.GONE
                    tvChargingNumFast.visibility = View.GONE
                }

                // The slow count follows the same rule, checked on its own, so a card can show
                // both counts, one or neither.
                if (item.slowDenominator > 0){
                    imageChargingSlow.visibility = View.VISIBLE
                    tvChargingNumSlow.visibility = View.VISIBLE
                    tvChargingNumSlow.text = String.format(
                        context.getString(R.string.charging_station_remaining),
                        item.slowNumerator,
                        item.slowDenominator
                    )
                }
                else {
                    imageChargingSlow.visibility = View.GONE
                    tvChargingNumSlow.visibility = View.GONE
                }
            }

            // The when has no else branch, so it must cover every opening status. Each case yields
            // a pair: a text colour resource and a background colour resource.
            val (statusTextColor, bgColor) = when (item.openningStatus) {
                OpenningStatusEnum.CLOSED -> R.color.black_iron to R.color.gray_light
                OpenningStatusEnum.OPENING -> R.color.blue_green_dark to R.color.blue_green_BG_Light
                OpenningStatusEnum.READY_TO_CLOSE -> R.color.orange_dark to R.color.orange_bg_light
            }

            tvOpeningStatus.setTextColor(context.getColor(statusTextColor))
            tvOpeningStatus.setBackgroundResource(bgColor)
            tvOpeningStatus.text = item.openningStatus.displayString
            tvOpeningTime.text = item.openingTimeForCard
            tvChargingFee.text = item.feeCharging
            tvConnectorType.text = item.connectorType
            // Listeners are reassigned on every bind, so a reused page reports the item it
            // currently shows.
            stationItemLayout.setOnClickListener { clickListener.onDetailClick(item) }

            if (item.inCollection) {
                txtCollection.text = context.getString(R.string.cancel_collection)
                txtCollection.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_charging_collection_solid, 0, 0, 0
                )
            } else {
                txtCollection.text = context.getString(R.string.collection)
                txtCollection.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_charging_collection_hollow, 0, 0, 0
                )
            }
            // The handler flips the flag on the item object itself and updates the label at once,
            // before the listener is told. A later rebind of the same object then shows the new
            // state.
            btnCollection.setOnClickListener {
                if (item.inCollection) {
                    item.inCollection = false
                    txtCollection.text = context.getString(R.string.collection)
                    txtCollection.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_charging_collection_hollow, 0, 0, 0
                    )
                } else {
                    item.inCollection = true
                    txtCollection.text = context.getString(R.string.cancel_collection)
                    txtCollection.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_charging_collection_solid, 0, 0, 0
                    )
                }
                clickListener.onCollectionClick(item)
            }
            btnOpenMapApp.setOnClickListener { clickListener.onOpenMapAppClick(item) }
            // The info icon and its text send the same callback, and that callback carries no
            // item.
            listOf(imageChargingNumInfo, tvChargingNumInfo).forEach {
                it.setOnClickListener { clickListener.onRemainingInfoClick() }
            }
            tvOperatorName.text = item.operatorName
        }
    }
}
