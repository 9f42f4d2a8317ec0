/*
 * Holder for the empty-state row; binding does nothing.
 */
package com.miretia.toyota.citydriver.official.ui.list

import android.view.View

// none data
class EmptyItemViewHolder( itemView: View) : BaseItemViewHolder<BaseItem>(itemView) {
    override fun bind(item: BaseItem) {
    }
}
