/* Stand-in for the view-style helper of the zhpan BannerViewPager library (not served by the registry):
 * rounds a view's corners by clipping it to a rounded-rectangle outline. */
package com.zhpan.bannerview.provider

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

object ViewStyleSetter {
    @JvmStatic
    fun applyRoundCorner(target: View, radius: Int) {
        target.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
            }
        }
        target.clipToOutline = true
    }
}
