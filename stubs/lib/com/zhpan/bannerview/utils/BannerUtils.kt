/* Stand-in for the helpers of the zhpan BannerViewPager library (not served by the registry). */
package com.zhpan.bannerview.utils

import android.content.res.Resources

object BannerUtils {
    @JvmStatic
    fun dp2px(dpValue: Float): Int = (0.5f + dpValue * Resources.getSystem().displayMetrics.density).toInt()
}
