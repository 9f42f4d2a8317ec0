/*
 * Binds one operator filter row from FilterOperatorData, keeping the checked view and isSelected
 * in step and telling the listener after each tap.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.FilterOperatorData
import com.miretia.toyota.citydriver.official.chargingStation.map.view.ChargingStationFilterOperatorClickListener
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingStationFilterOperatorBinding

class FilterOperatorItemViewHolder(
    private val binding: ItemViewChargingStationFilterOperatorBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: FilterOperatorData, clickListener: ChargingStationFilterOperatorClickListener) {
        binding.apply {

            checkedTvOperator.text = data.operatorName
            checkedTvOperator.isChecked = data.isSelected

            // toggle() and the flag flip each invert their own state, so the two stay matched only
            // because bind first set isChecked from isSelected. onOperatorClick runs after both
            // have changed.
            checkedTvOperator.setOnClickListener {

                checkedTvOperator.toggle()
                data.isSelected = !data.isSelected
                clickListener.onOperatorClick()

            }
        }
    }
}
