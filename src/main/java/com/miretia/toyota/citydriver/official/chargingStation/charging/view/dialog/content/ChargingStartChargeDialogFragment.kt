/*
 * Shows a message in a dialog body and keeps it across re-creation. The constructor sets the first
 * text, onSaveInstanceState stores it, onCreateView reads it back in place of the empty default,
 * and onViewCreated puts it into the view.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.view.dialog.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miretia.toyota.citydriver.official.databinding.DialogContentStartChargingBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.BaseDialogContentFragment

class ChargingStartChargeDialogFragment(private var content: String = "") : BaseDialogContentFragment() {

    companion object {
        private const val TEXT = "text"
    }

    private lateinit var binding: DialogContentStartChargingBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The saved text is read before the view is filled, so a restored fragment shows the old
        // message, not an empty one.
        savedInstanceState?.let {
            content = it.getString(TEXT, "")
        }
        binding = DialogContentStartChargingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtContent.text = content
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A bundle without this key gives back an empty string.
        outState.putString(TEXT, content)
        super.onSaveInstanceState(outState)
    }
}
