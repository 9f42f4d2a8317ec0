/*
 * Dialog content that only inflates the charging-station legend layout. It sets no listeners and
 * keeps no state, so all it shows comes from the layout, and a re-created instance looks the same.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretia.toyota.citydriver.official.databinding.DialogContentChargingStationLegendBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.BaseDialogContentFragment

class ChargingStationLegendDialogFragment : BaseDialogContentFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogContentChargingStationLegendBinding.inflate(inflater, container, false)
        return binding.root
    }
}
