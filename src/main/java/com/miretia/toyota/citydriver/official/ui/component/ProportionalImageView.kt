package com.miretia.toyota.citydriver.official.ui.component

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that fills its width and takes the height its picture's proportions give, so a
 * camera frame shows whole at any screen width. With no picture it measures as an image view does.
 */
class ProportionalImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val picture = drawable
        if (picture == null || picture.intrinsicWidth <= 0 || picture.intrinsicHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = width * picture.intrinsicHeight / picture.intrinsicWidth
        setMeasuredDimension(width, height)
    }
}
