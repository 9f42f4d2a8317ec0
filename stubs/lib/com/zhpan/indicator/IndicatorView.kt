/* Stand-in for the zhpan indicator library's IndicatorView (not served by the registry): the page
 * dots under a pager. Layouts name it; it is a plain view that draws nothing of its own. */
package com.zhpan.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

open class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    // The guide pages set the dots' look and link the pager; the stand-in keeps them and follows the page.
    var normalColor = 0; var checkedColor = 0; var sliderWidth = 0f; var sliderHeight = 0f
    var slideMode = 0; var indicatorStyle = 0; var pageSize = 0; var currentPosition = 0

    fun setSliderColor(normalColor: Int, checkedColor: Int) = apply { this.normalColor = normalColor; this.checkedColor = checkedColor }
    fun setSliderWidth(width: Float) = apply { sliderWidth = width }
    fun setSliderHeight(height: Float) = apply { sliderHeight = height }
    fun setSlideMode(mode: Int) = apply { slideMode = mode }
    fun setIndicatorStyle(style: Int) = apply { indicatorStyle = style }

    // It draws no dots, so it takes no room of its own (wrap_content measures to nothing).
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec))

    fun setupWithViewPager(viewPager: ViewPager2) {
        pageSize = viewPager.adapter?.itemCount ?: 0
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                invalidate()
            }
        })
    }
}
