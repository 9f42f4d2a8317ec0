/*
 * An edit field that keeps what the user types in realText and shows a masked form when unfocused.
 * Input is limited to a CJK ideograph range, Latin letters, dots and hyphens. The filter and
 * watcher check input, while updateMaskedText writes the display with isMasking set so both let
 * its own text through.
 */
package com.miretia.toyota.citydriver.official.utility

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class MaskedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val inputRegex = Regex("^[\\u4e00-\\u9fa5a-zA-Z.-]*$")

    var realText: String = ""
        private set

    private var isMasking = false

    init {
        // A chunk is rejected whole if any character fails, so pasting "ab1" adds nothing. Empty
        // sources pass so deletions work.
        filters = arrayOf(InputFilter { source, _, _, _, _, _ ->
            if (source.isEmpty() || isMasking) source
            else if (inputRegex.matches(source)) source
            else ""
        })

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (isMasking) return
                // Detaching the watcher stops the setText inside updateMaskedText from calling
                // this watcher again.
                removeTextChangedListener(this)

                val raw = s.toString().filter { it.toString().matches(inputRegex) }
                if (raw != realText) {
                    realText = raw
                    updateMaskedText()
                }

                addTextChangedListener(this)
            }
        })

        setOnFocusChangeListener { _, hasFocus ->
            updateMaskedText(hasFocus)
        }
    }

    /**
     * Unfocused examples: "abcd" shows "a**d", "ab" shows "a*", and "a" shows as is. A focused
     * field shows realText unmasked.
     */
    private fun updateMaskedText(forceShowReal: Boolean = hasFocus()) {
        val display = when {
            forceShowReal -> realText
            realText.length <= 1 -> realText
            realText.length == 2 -> realText.first() + "*"
            else -> realText.first() + "*".repeat(realText.length - 2) + realText.last()
        }
        isMasking = true
        try {
            setText(display)
        } finally {
            isMasking = false
        }
        setSelection(display.length)
    }

    /**
     * This pins the caret to the end of any non-empty text, so edits always happen at the end.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        if (text?.isEmpty() == true) return
        setSelection(text!!.length)
    }
}
