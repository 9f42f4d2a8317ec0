/*
 * Holder for the loading row; bind is a no-op.
 */
package com.miretia.toyota.citydriver.official.ui.list

import android.view.View

// show loading
class LoadingViewHolder( itemView: View) : BaseItemViewHolder<BaseItem>(itemView) {
    override fun bind(item: BaseItem) {
    }
}
