/*
 * Parses an HTML string into formatted text for a dialog's content area. The raw HTML source, not
 * the parsed result, goes into the saved state, so a recreated fragment parses it again.
 */
package com.miretia.toyota.citydriver.official.ui.component.dialog.content

import android.os.Bundle
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miretia.toyota.citydriver.official.databinding.DialogContentJustTextBinding

class JustTextAsHtmlFragment(
    private var content: String = ""
) : BaseDialogContentFragment() {

    companion object {
        private const val TEXT = "text"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        savedInstanceState?.let {
            // A recreated fragment is built without the constructor argument, so the saved string
            // replaces the empty default. It falls back to an empty string if the key is absent.
            content = it.getString(TEXT, "")
        }
        DialogContentJustTextBinding.inflate(inflater, container, false).apply {
            // Legacy mode separates block elements such as paragraphs with blank lines. No
            // movement method is set, so links in the HTML are drawn but do not respond to taps.
            textView.text = Html.fromHtml(content, FROM_HTML_MODE_LEGACY)
            /** set text gravity */
            textView.post {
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
