/*
 * Shows a styled text in a dialog's content area, with tappable links. The text comes from the
 * constructor, or from the saved state bundle after recreation. onSaveInstanceState writes it
 * under the same key that onCreateView reads back.
 */
package com.miretia.toyota.citydriver.official.ui.component.dialog.content

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.miretia.toyota.citydriver.official.databinding.DialogContentJustTextBinding

class JustSpannableFragment(private var content: Spannable = SpannableString("")) : BaseDialogContentFragment() {

    companion object {
        private const val TEXT = "text"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        savedInstanceState?.let {
            val text = it.getCharSequence(TEXT) ?: ""
            // A missing entry becomes an empty text. A restored value that is not a Spannable is
            // wrapped in a SpannableString, so the field keeps its declared type.
            content = text as? Spannable ?: SpannableString(text)
        }

        DialogContentJustTextBinding.inflate(inflater, container, false).apply {
            textView.setText(content, TextView.BufferType.SPANNABLE)
            /** set text gravity */
            textView.post {
                // The line count is known only after layout, so this check is posted. One line is
                // centred; two or more lines are aligned to the start.
                textView.gravity = if (textView.lineCount > 1) Gravity.START else Gravity.CENTER
            }
            // Without LinkMovementMethod, clickable spans in the text would not react to taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            return root
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putCharSequence(TEXT, content)
        super.onSaveInstanceState(outState)
    }
}
