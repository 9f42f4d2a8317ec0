package com.miretia.toyota.citydriver.official.chargingStation.charging.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.miretia.toyota.citydriver.official.databinding.FragmentGrayLoadingDialogBinding

/**
 * A gray, non-cancelable loading dialog with a hint text. Only one is shown at a time: show and
 * hide work on the single instance kept in the companion.
 */
class GrayLoadingDialog : DialogFragment() {

    /**
     * A null content asks the screen to hide the dialog.
     */
    data class TriggerData(val content: String?)

    companion object {
        private const val TAG = "gray_loading_dialog"
        private const val KEY_CONTENT = "content"

        private var dialog: GrayLoadingDialog? = null

        fun show(fragmentManager: FragmentManager, content: String) {
            hide()
            dialog = GrayLoadingDialog().apply {
                arguments = Bundle().apply { putString(KEY_CONTENT, content) }
                isCancelable = false
                show(fragmentManager, TAG)
            }
        }

        fun hide() {
            dialog?.dismissAllowingStateLoss()
            dialog = null
        }

        fun isVisible(): Boolean? = dialog?.isVisible
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGrayLoadingDialogBinding.inflate(inflater, container, false)
        binding.dialogText.text = arguments?.getString(KEY_CONTENT)
        return binding.root
    }
}
