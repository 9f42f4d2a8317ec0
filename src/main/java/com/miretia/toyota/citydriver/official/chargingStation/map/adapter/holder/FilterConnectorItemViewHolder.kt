/*
 * Draws one connector-type filter chip from FilterConnectorTypeData and lets a tap select or
 * deselect it. bind sets the label and icon from the enum, then picks the background from
 * isSelected. The click handler swaps the background and flips isSelected on the data object
 * itself, so whoever holds that object reads the choice from it. The handler calls no listener.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.ConnectorTypeEnum
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.FilterConnectorTypeData
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingStationFilterConnectorBinding

class FilterConnectorItemViewHolder(
        private val binding: ItemViewChargingStationFilterConnectorBinding
) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: FilterConnectorTypeData) {

                binding.apply {

                        tvChargingConnectorType.text = data.connectorTypeEnum.type
                        // The when expression must cover every ConnectorTypeEnum value, so a new
                        // connector type will not compile until it has an icon here.
                        imageChargingConnectorType.setImageResource(
                                when (data.connectorTypeEnum) {
                                        ConnectorTypeEnum.CHADEMO -> R.drawable.ic_charging_connector_chademo
                                        ConnectorTypeEnum.J1772 -> R.drawable.ic_charging_connector_j1772
                                        ConnectorTypeEnum.TPC -> R.drawable.ic_charging_connector_tpc
                                        ConnectorTypeEnum.TYPE2 -> R.drawable.ic_charging_connector_type2
                                        ConnectorTypeEnum.CCS1 -> R.drawable.ic_charging_connector_ccs1
                                        ConnectorTypeEnum.CCS2 -> R.drawable.ic_charging_connector_ccs2
                                }
                        )

                        if (data.isSelected) {
                                llChargingConnectorType.setBackgroundResource(
                                        R.drawable.bg_red_bg_light_stroke_radius_10
                                )
                        }
                        else {
                                llChargingConnectorType.setBackgroundResource(
                                        R.drawable.bg_white_rounded_10
                                )
                        }

                        // The background is swapped by reading the old flag first, and the flag is
                        // flipped only afterwards. Flipping it first would draw the wrong state.
                        // For example, a selected chip gets the white background and then has
                        // isSelected set to false.
                        llChargingConnectorType.setOnClickListener {

                                if (data.isSelected) {
                                        llChargingConnectorType.setBackgroundResource(
                                                R.drawable.bg_white_rounded_10
                                        )
                                }
                                else {
                                        llChargingConnectorType.setBackgroundResource(
                                                R.drawable.bg_red_bg_light_stroke_radius_10
                                        )
                                }
                                data.isSelected = !data.isSelected
                        }
                }
        }
}
