package com.miretia.toyota.citydriver.official.base

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import com.miretia.toyota.citydriver.official.openBrowser
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustSpannableFragment
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextAsHtmlFragment

/**
 * Base of screens whose text names terms: each name is appended to the text in its own colour
 * and, when it can be read, opens the terms on a tap. The TextView needs LinkMovementMethod.
 */
abstract class BaseTermsFragment : BaseFragment() {

    /**
     * Appends [title] coloured from [start] to the end; with [click] a tap shows [content] (the
     * terms' HTML) in a dialog titled [title].
     */
    fun SpannableStringBuilder.toTermsText(
        title: String,
        content: String?,
        start: Int,
        @ColorRes color: Int,
        click: Boolean
    ): SpannableStringBuilder {
        append(title)
        setSpan(termsSpan(color, click) {
            NoButtonDialog(title, JustTextAsHtmlFragment(content ?: ""))
                .show(childFragmentManager, TERMS_DIALOG_TAG)
        }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * Appends [text] coloured from [start] to the end; a tap opens [url] in the browser, or
     * without a url shows [content] in a dialog titled [title].
     */
    fun SpannableStringBuilder.setTermsEvent(
        text: String,
        title: String,
        content: SpannableStringBuilder,
        start: Int,
        @ColorRes color: Int,
        url: String?
    ): SpannableStringBuilder {
        append(text)
        setSpan(termsSpan(color, true) {
            if (url != null) {
                openBrowser(url)
            } else {
                NoButtonDialog(title, JustSpannableFragment(content))
                    .show(childFragmentManager, TERMS_DIALOG_TAG)
            }
        }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    private fun termsSpan(@ColorRes color: Int, click: Boolean, onClick: () -> Unit) =
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (click) onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = requireContext().getColor(color)
                ds.isUnderlineText = false
            }
        }

    companion object {
        private const val TERMS_DIALOG_TAG = "terms_dialog"
    }
}
