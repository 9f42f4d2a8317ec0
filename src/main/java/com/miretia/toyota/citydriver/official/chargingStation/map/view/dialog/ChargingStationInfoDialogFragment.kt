package com.miretia.toyota.citydriver.official.chargingStation.map.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.miretia.toyota.citydriver.official.chargingStation.map.view.ChargingStationInfoDialogClickListener
import com.miretia.toyota.citydriver.official.databinding.DialogContentChargingStationInfoBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.BaseDialogContentFragment

/**
 * Info menu content with four entries. Each tap is forwarded to the listener, which decides the
 * action, and no state is kept here. The default lets the system re-create it, without the listener.
 */
class ChargingStationInfoDialogFragment(private val clickListener: ChargingStationInfoDialogClickListener? = null) :
    BaseDialogContentFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Re-created without its listener, the dialog closes and the user opens it again.
        if (clickListener == null) (parentFragment as? DialogFragment)?.dismiss()
        val binding = DialogContentChargingStationInfoBinding.inflate(inflater, container, false)
        // Each view maps to exactly one listener callback. A layout change must keep this pairing
        // intact.
        binding.tvInfoLegend.setOnClickListener { clickListener?.onLegendClick() }
        binding.tvInfoCustomerList.setOnClickListener { clickListener?.onCustomerListClick() }
        binding.tvInfoQa.setOnClickListener { clickListener?.onQaItemClick()}
        binding.tvInfoPhone.setOnClickListener { clickListener?.onPhoneClick() }

        return binding.root
    }
}
