/* Stand-in for the zhpan indicator library's IndicatorView (not served by the registry): the page
 * dots under a pager. Layouts name it; it is a plain view that draws nothing of its own. */
package com.zhpan.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
