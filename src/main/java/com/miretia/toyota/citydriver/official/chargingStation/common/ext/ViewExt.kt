/*
 * Visibility and text helpers for views, where show means VISIBLE, shadow means INVISIBLE (the
 * layout space is kept) and hide means GONE. The conditional variants choose one of these states
 * from a flag and skip the change when the view is already in that state, unless forced is set.
 */
package com.miretia.toyota.citydriver.official.chargingStation.common.ext

import android.graphics.Paint
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible

fun View.showIf(show: Boolean, forced: Boolean = false) {
    // For example, showIf(false) on a GONE view does nothing, while showIf(false) on an INVISIBLE
    // view sets it to GONE.
    if (forced || !(show && isVisible || !show && isGone)) {
        when {
            show -> show()
            else -> hide()
        }
    }
}

fun View.shadowIf(shadow: Boolean, forced: Boolean = false) {
    if (forced || !(shadow && visibility == View.INVISIBLE || !shadow && isVisible)) {
        when {
            shadow -> shadow()
            else -> show()
        }
    }
}

fun View.hideIf(hide: Boolean, forced: Boolean = false) {
    if (forced || !(hide && isGone || !hide && isVisible)) {
        when {
            hide -> hide()
            else -> show()
        }
    }
}

fun TextView.textIf(condition: Boolean, positiveString: String, negativeString: String) {
    text = when (condition) {
        true -> positiveString
        false -> negativeString
    }
}

fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * Passing this as the parent gives the inflated view its layout params even when it is not
 * attached.
 */
fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

// Ignores clicks arriving within minClickGap milliseconds of the last handled one
fun View.setOnClick(minClickGap: Long = 1000, action: () -> Unit) {
    // Each call keeps its own timestamp in the listener's closure. It is set after action returns,
    // so the gap is measured from the end of the last handled click.
    var lastClickTime: Long = 0
    this.setOnClickListener {
        if (SystemClock.elapsedRealtime() - lastClickTime < minClickGap) return@setOnClickListener
        action()
        lastClickTime = SystemClock.elapsedRealtime()
    }
}

fun View.show() {
    if (isVisible) return
    visibility = View.VISIBLE
}

fun View.shadow() {
    if (visibility == View.INVISIBLE) return
    visibility = View.INVISIBLE
}

fun View.hide() {
    if (isGone) return
    visibility = View.GONE
}
