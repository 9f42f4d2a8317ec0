/* Stand-in for the page holder of the zhpan BannerViewPager library (not served by the registry). */
package com.zhpan.bannerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
