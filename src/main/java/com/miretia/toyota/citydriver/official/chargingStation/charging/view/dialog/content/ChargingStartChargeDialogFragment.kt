package com.miretia.toyota.citydriver.official.chargingStation.charging.view.dialog.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miretia.toyota.citydriver.official.databinding.DialogContentStartChargingBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.BaseDialogContentFragment

class ChargingStartChargeDialogFragment(private val content: String) : BaseDialogContentFragment() {
    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogContentStartChargingBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogContentStartChargingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is already set here. The string is shown exactly as
        // passed in.
        binding.txtContent.text = content
    }
}
