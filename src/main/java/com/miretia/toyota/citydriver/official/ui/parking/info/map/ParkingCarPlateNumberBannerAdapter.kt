/*
 * Lists parking records as plate-number items, with one selected item highlighted. A click stores
 * the tapped position, tells the listener and redraws every item. selectItem lets outside code
 * move the highlight without calling the listener.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.ParkingRecord
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewCarPlateNumberBinding

class ParkingCarPlateNumberBannerAdapter(
    private val datas: List<ParkingRecord>,
    private val onViewClickedListener: OnViewClickedListener
) :
    RecyclerView.Adapter<ParkingCarPlateNumberBannerAdapter.PagerViewHolder>() {
    class PagerViewHolder(private val _binding: ItemViewCarPlateNumberBinding) :
        RecyclerView.ViewHolder(_binding.root) {

        fun bindData(text: String) {
            _binding.tvPlateNumber.text = text
        }

        fun getBinding() = _binding
    }

    interface OnViewClickedListener {
        fun onClick(position: Int)
    }

    /**
     * Starts at 0, so the first plate is highlighted until something else is selected.
     */
    private var _index: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
        val itemBinding = ItemViewCarPlateNumberBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return PagerViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
        holder.itemView.context.let { _ ->
            holder.bindData(datas[position].plateNumber)

            // The listener reads adapterPosition at click time, so it reports the item's current
            // position rather than the position it was bound at.
            holder.getBinding().layoutItem.setOnClickListener {
                _index = holder.adapterPosition
                onViewClickedListener.onClick(holder.adapterPosition)
                // A full refresh rebinds every item, so the previously selected item returns to
                // its unfocused background.
                notifyDataSetChanged()
            }

            // For example, with _index at 2, only position 2 gets the red-cornered background; all
            // others get the unfocused one.
            holder.getBinding().tvPlateNumber.setBackgroundResource(
                if (_index != position) {
                    R.drawable.bg_item_view_car_licence_miss_focus
                } else {
                    R.drawable.bg_item_white_corner_red_10
                }
            )
        }
    }

    /**
     * Unlike a click, this does not notify onViewClickedListener.
     */
    fun selectItem(position: Int) {
        _index = position
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return datas.size
    }
}
