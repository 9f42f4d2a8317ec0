/*
 * Limits a TextView to maxLine lines once layout is known, replacing overflow with a tappable red
 * link that opens the full text in a customer request dialog.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.view.ViewTreeObserver
import android.widget.TextView
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.createCustomSpannableString
import com.miretia.toyota.citydriver.official.showCustomerRequestDialog

class CarSecretaryLayoutListener(
    private val textView: TextView,
    private val text: String,
    private val maxLine: Int,
    private val fragment: CarSecretaryFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The full text is set first so that lineCount reflects the untruncated content.
        textView.text = text
        if (textView.lineCount > maxLine) {
            // Example: maxLine 3 with line three ending at offset 60 keeps 53 characters, then
            // adds six dots and four link characters.
            val lineEnd =
                textView.layout.getLineEnd(maxLine - 1)
            // Cut the last visible line short to make room for the "view all" link
            val spanStr = text.substring(
                0,
                lineEnd - 7) + "......查看全部"

            // The span covers exactly the last four characters, the appended link label.
            textView.text = spanStr.createCustomSpannableString(
                startIndex = spanStr.length - 4,
                endIndex = spanStr.length,
                customTextPaint = { ds: TextPaint ->
                    ds.isUnderlineText = false
                    ds.color = fragment.resources.getColor(R.color.red_normal, null)
                },
                click = {
                    fragment.showCustomerRequestDialog(
                        value = text,
                        tag = "dialog_tag_customer_request"
                    )
                })
            // Without LinkMovementMethod the clickable span receives no touch events.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
        // Removing itself makes this run once; otherwise the text change would retrigger it on
        // later layouts.
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
