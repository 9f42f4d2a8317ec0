package com.miretia.toyota.citydriver.official.chargingStation.charging.view.dialog.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.EVConnectorInfoFromScan
import com.miretia.toyota.citydriver.official.chargingStation.charging.adapter.LocationAdapter
import com.miretia.toyota.citydriver.official.chargingStation.charging.view.LocationDialogConfirmClickListener
import com.miretia.toyota.citydriver.official.chargingStation.charging.view.LocationDialogItemClickListener
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.databinding.DialogContentChargingLocationBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.BaseDialogContentFragment

/**
 * Dialog body listing the connectors from a scan. The row chosen here is passed to the confirm
 * listener. The defaults let the system re-create it, without the list and the listener.
 */
class ChargingLocationFragment(
    private val location: List<EVConnectorInfoFromScan> = emptyList(),
    private val locationDialogConfirmClickListener: LocationDialogConfirmClickListener? = null
) : BaseDialogContentFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Re-created without its listener, the dialog closes and the user sends the serial again.
        if (locationDialogConfirmClickListener == null) (parentFragment as? DialogFragment)?.dismiss()
        // attachToParent is false because the dialog container attaches the returned root itself.
        val binding = DialogContentChargingLocationBinding.inflate(inflater, container, false)
        // Enables the confirm button only while a location is selected
        val adapter = LocationAdapter(object : LocationDialogItemClickListener {
            override fun onLocationItemClick(confirmBtnEnable: Boolean) {
                binding.confirmBtn.isEnabled = confirmBtnEnable
            }
        })
        binding.recyclerLocation.apply {
            layoutManager = LinearLayoutManager(this@ChargingLocationFragment.context)
            this.adapter = adapter
        }
        // The adapter is attached to the RecyclerView before the list is submitted, so the rows
        // appear in that view.
        adapter.submitList(location)
        binding.confirmBtn.setOnClick {
            // The selection is read at tap time, not when the dialog opened, so the row picked
            // last is the one sent.
            locationDialogConfirmClickListener?.onConfirmClick(
                adapter.getSelectedLocation()
            )
        }
        return binding.root
    }
}
