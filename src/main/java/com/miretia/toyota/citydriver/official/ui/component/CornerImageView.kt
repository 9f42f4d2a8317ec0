/*
 * An AppCompatImageView whose corners are rounded by passing itself and a radius to the banner
 * library's ViewStyleSetter; @JvmOverloads supplies the constructors layout inflation calls.
 */
package com.miretia.toyota.citydriver.official.ui.component

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.zhpan.bannerview.provider.ViewStyleSetter

class CornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setRoundCorner(radius: Int) {
        ViewStyleSetter.applyRoundCorner(this, radius)
    }

}
