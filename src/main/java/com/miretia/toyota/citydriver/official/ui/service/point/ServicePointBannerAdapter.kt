/*
 * Fills each banner page of the zhpan bannerview with one service point's name, address, distance
 * and open state. Clicks go to the supplied listener. The page layout comes from getLayoutId, and
 * bindData attaches a view binding to the holder's existing view.
 */
package com.miretia.toyota.citydriver.official.ui.service.point

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewSlideServicePointBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class ServicePointBannerAdapter(private val clickListener: ServicePointItemClickListener) :
    BaseBannerAdapter<ServicePointItem>() {

    override fun bindData(
        holder: BaseViewHolder<ServicePointItem>,
        item: ServicePointItem,
        position: Int,
        pageSize: Int
    ) {
        // Listeners are set again on every bind, so a reused page reports the item it currently
        // shows.
        ItemViewSlideServicePointBinding.bind(holder.itemView).apply {
            val context = root.context
            tvName.text = item.data.name
            tvAddress.text = item.data.address
            tvDistance.text = item.getDistanceKm()
            // When open, the hours text is cleared so a reused page keeps no hours from a closed
            // item bound earlier. When closed, the status is styled gray and openTime is shown.
            if (item.data.isOpen) { // 營業中
                tvBusinessStatus.text = context.getString(R.string.service_point_open_state_true)
                tvBusinessStatus.setTextColor(context.getColor(R.color.blue_green_dark))
                tvBusinessStatus.setBackgroundColor(context.getColor(R.color.bg_business_state_opening))
                tvBusinessHours.text = ""
            } else { // 休息中
                tvBusinessStatus.text = context.getString(R.string.service_point_open_state_false)
                tvBusinessStatus.setTextColor(context.getColor(R.color.black_iron))
                tvBusinessStatus.setBackgroundColor(context.getColor(R.color.gray_light))
                tvBusinessHours.text = item.data.openTime
            }
            // There are three separate targets: the whole item opens the detail, and the two
            // buttons start the map and dial actions.
            itemLayout.setOnClickListener {
                clickListener.onDetailClick(item)
            }
            btnOpenMapApp.setOnClickListener {
                clickListener.onOpenMapAppClick(item)
            }
            btnDial.setOnClickListener {
                clickListener.onDialClick(item)
            }
        }
    }

    /**
     * viewType is ignored, so every page uses the same layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_view_slide_service_point
    }
}
