package com.miretia.toyota.citydriver.official.chargingStation.map.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretia.toyota.citydriver.official.chargingStation.map.view.ChargingStationInfoDialogClickListener
import com.miretia.toyota.citydriver.official.databinding.DialogContentChargingStationInfoBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.BaseDialogContentFragment

/**
 * Info menu content with four entries. Each tap is forwarded to the listener, which decides the
 * action, and no state is kept here.
 */
class ChargingStationInfoDialogFragment(private val clickListener: ChargingStationInfoDialogClickListener) :
    BaseDialogContentFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogContentChargingStationInfoBinding.inflate(inflater, container, false)
        // Each view maps to exactly one listener callback. A layout change must keep this pairing
        // intact.
        binding.tvInfoLegend.setOnClickListener { clickListener.onLegendClick() }
        binding.tvInfoCustomerList.setOnClickListener { clickListener.onCustomerListClick() }
        binding.tvInfoQa.setOnClickListener { clickListener.onQaItemClick()}
        binding.tvInfoPhone.setOnClickListener { clickListener.onPhoneClick() }

        return binding.root
    }
}
