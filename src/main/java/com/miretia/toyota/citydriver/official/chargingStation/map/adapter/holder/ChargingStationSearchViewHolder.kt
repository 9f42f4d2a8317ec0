/*
 * Binds one ChargingSearchItem result into a row that shows its name and address, and passes taps
 * on the row to ChargingStationSearchClickListener.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingSearchItem
import com.miretia.toyota.citydriver.official.chargingStation.map.view.ChargingStationSearchClickListener
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingStationSearchBinding

class ChargingStationSearchViewHolder(
        private val binding: ItemViewChargingStationSearchBinding,
        private val clickListener: ChargingStationSearchClickListener
) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChargingSearchItem) {

                binding.apply {
                        txtName.text = item.name
                        txtAddress.text = item.address
                        // The listener is set again on each bind, so a recycled row reports the
                        // item it now shows.
                        containerSearch.setOnClickListener {
                                clickListener.onSearchItemClick(item)
                        }

                }
        }
}
