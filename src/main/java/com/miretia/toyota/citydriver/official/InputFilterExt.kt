package com.miretia.toyota.citydriver.official

import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * Name fields: CJK ideographs, ASCII letters, spaces and the middle dot. The masked form of a name
 * ([InputMask.maskNameText]) stands in the field while it is hidden, so this one also lets '*'
 * through; [NameInputFilterNoStar] is for the name shown in full. An insertion with any other
 * character is dropped whole; a deletion (empty source) passes.
 */
open class NameInputFilter(private val pattern: String = "^[\u4e00-\u9fa5a-zA-Z ·*]+$") : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        if (source.isEmpty() || Pattern.matches(pattern, source.subSequence(start, end))) return null
        return ""
    }
}

class NameInputFilterNoStar : NameInputFilter("^[\u4e00-\u9fa5a-zA-Z ·]+$")

/** Phone fields: digits, and '*' for the masked form ([InputMask.maskPhoneNumber]). */
open class PhoneInputFilter(private val pattern: String = "^[0-9*]+$") : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        if (source.isEmpty() || Pattern.matches(pattern, source.subSequence(start, end))) return null
        return ""
    }
}

class PhoneInputFilterNoStar : PhoneInputFilter("^[0-9]+$")

/** A licence plate ("ABC-1234") or a camera name split at its hyphens: ["ABC", "1234"]. */
fun getCarPlantNumbers(number: String): List<String> = number.split("-")

@JvmName("getCarPlantNumbersOf")
fun String.getCarPlantNumbers(): List<String> = getCarPlantNumbers(this)

/** Offers [text] to the apps that take plain text, through the system chooser. */
fun shareText(context: Context, text: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }
    context.startActivity(Intent.createChooser(intent, null))
}
