/*
 * Binds one operator to a checkable row and writes each tap straight back into the bound data
 * object, so the object's enabled flag follows the row's check.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.AutoChargingInfoData
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingStationFilterOperatorBinding

class AutoChargeOperatorItemViewHolder(
    private val binding: ItemViewChargingStationFilterOperatorBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: AutoChargingInfoData) = with(binding) {
        checkedTvOperator.text = data.operatorName
        // enabled must be non-null when binding, or this throws.
        checkedTvOperator.isChecked = data.enabled!!
        checkedTvOperator.setOnClickListener {
            checkedTvOperator.toggle()
            data.enabled = !data.enabled!!
        }
    }
}
