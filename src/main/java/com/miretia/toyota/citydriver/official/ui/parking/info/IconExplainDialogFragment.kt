/*
 * Supplies the body of a dialog that explains the parking icons. The fragment inflates one fixed
 * layout binding, hands its root view to the dialog base class, and keeps no state of its own.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miretia.toyota.citydriver.official.databinding.DialogContentParkingIconExplainBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.BaseDialogContentFragment

/**
 * @see [com.miretia.toyota.citydriver.official.databinding.DialogContentParkingIconExplainBinding]
 */
class IconExplainDialogFragment() : BaseDialogContentFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attach leaves it to the fragment framework to add the view to the
        // container. The binding object is not kept, so no view references outlive this call.
        return DialogContentParkingIconExplainBinding.inflate(inflater, container, false).root
    }
}
