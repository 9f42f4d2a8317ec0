package com.miretia.toyota.citydriver.official

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.ReplacementTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * The whole text, with [startIndex] until [endIndex] drawn by [customTextPaint] and answering taps
 * with [click]. The TextView needs LinkMovementMethod for the taps to arrive.
 */
fun createCustomSpannableString(
    text: String,
    startIndex: Int,
    endIndex: Int,
    customTextPaint: (TextPaint) -> Unit = {},
    click: () -> Unit = {}
): SpannableString = SpannableString(text).apply {
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = click()

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            customTextPaint(ds)
        }
    }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

@JvmName("createCustomSpannableStringOf")
fun String.createCustomSpannableString(
    startIndex: Int,
    endIndex: Int,
    customTextPaint: (TextPaint) -> Unit = {},
    click: () -> Unit = {}
): SpannableString = createCustomSpannableString(this, startIndex, endIndex, customTextPaint, click)

/**
 * Masks the three middle characters, e.g. "A123456789" gives "A123***789". Text shorter than
 * four characters is returned as it is.
 */
fun replaceMiddle3CharToStart(text: String): String {
    if (text.length < 4) return text
    val start = (text.length - 3 + 1) / 2
    return text.replaceRange(start, start + 3, "***")
}

@JvmName("replaceMiddle3CharToStartOf")
fun String.replaceMiddle3CharToStart(): String = replaceMiddle3CharToStart(this)

/**
 * Shows typed letters as capitals; the text itself keeps what was typed.
 */
val allCapTransformationMethod = object : ReplacementTransformationMethod() {
    private val lower = ('a'..'z').toList().toCharArray()
    private val upper = ('A'..'Z').toList().toCharArray()
    override fun getOriginal(): CharArray = lower
    override fun getReplacement(): CharArray = upper
}

@JvmName("allCapTransformationMethodOf")
fun getAllCapTransformationMethod(): ReplacementTransformationMethod = allCapTransformationMethod

fun TextView.setLeftDrawable(@DrawableRes id: Int) =
    setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0)
