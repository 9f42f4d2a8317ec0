/*
 * Shows a plain full-screen dialog built from R.layout.dialog_fullscreen, whose btnClose button
 * dismisses it.
 */
package com.miretia.toyota.citydriver.official.ui.component.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import com.miretia.toyota.citydriver.official.R

class ScreenCoverDialogFragment : BaseDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.dialog_fullscreen)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.findViewById<Button>(R.id.btnClose).setOnClickListener {
            dialog.dismiss()
        }
        // With cancelability off, back presses and outside taps do not cancel the dialog, so
        // btnClose is how it is closed.
        isCancelable = false
        return dialog
    }
}
