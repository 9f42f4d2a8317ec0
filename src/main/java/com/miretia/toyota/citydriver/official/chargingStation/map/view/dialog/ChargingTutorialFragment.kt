/*
 * Dialog content that inflates the charging tutorial layout and returns its root view, setting no
 * listeners here. The binding is kept in a field for as long as the fragment lives.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretia.toyota.citydriver.official.databinding.DialogContentChargingTutorialBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.BaseDialogContentFragment

class ChargingTutorialFragment : BaseDialogContentFragment() {

    private var binding: DialogContentChargingTutorialBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogContentChargingTutorialBinding.inflate(inflater, container, false)

        // The binding was assigned just above, so this returns the inflated root.
        return binding?.root
    }


}
