/*
 * Shows a plain string in a dialog's content area. The string is kept in the saved state, so it
 * survives recreation, where the constructor argument is lost.
 */
package com.miretia.toyota.citydriver.official.ui.component.dialog.content

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miretia.toyota.citydriver.official.databinding.DialogContentJustTextBinding

class JustTextFragment(
    private var content: String = ""
) : BaseDialogContentFragment() {

    companion object {
        private const val TEXT = "text"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        savedInstanceState?.let {
            // Missing key yields an empty string, which renders as an empty text view.
            content = it.getString(TEXT, "")
        }
        DialogContentJustTextBinding.inflate(inflater, container, false).apply {
            textView.text = content
            /** set text gravity */
            textView.post {
                // Posted because lineCount is valid only after layout: a single line is centred,
                // several lines are aligned to the start.
                textView.gravity = if (textView.lineCount > 1) Gravity.START else Gravity.CENTER
            }
            return root
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(TEXT, content)
        super.onSaveInstanceState(outState)
    }
}
