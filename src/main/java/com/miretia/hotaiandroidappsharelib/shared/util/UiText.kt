package com.miretia.hotaiandroidappsharelib.shared.util

import android.content.Context
import androidx.annotation.StringRes

/**
 * A text shown on screen: either a value as it came, or a string resource read with a context.
 */
sealed class UiText {

    data class DynamicString(val value: String) : UiText()

    class StringResource(@StringRes val resId: Int, vararg val args: Any) : UiText()

    fun asString(context: Context?): String = when (this) {
        is DynamicString -> value
        is StringResource -> context?.getString(resId, *args).orEmpty()
    }
}

/**
 * The text itself, or the string resource [stringResId] when it is null or blank.
 */
fun String?.createUiText(@StringRes stringResId: Int): UiText =
    if (isNullOrBlank()) UiText.StringResource(stringResId) else UiText.DynamicString(this)
