/*
 * Extensions that mark a password digit slot as filled or empty by swapping the image view's
 * drawable; a null view is ignored.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.pwd

import androidx.appcompat.widget.AppCompatImageView

import com.miretia.toyota.citydriver.official.R

fun AppCompatImageView?.hasValue() {
    this?.setImageResource(R.drawable.pw_circle)
}

fun AppCompatImageView?.noValue() {
    this?.setImageResource(R.drawable.dash)
}
