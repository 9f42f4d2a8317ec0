package com.miretia.toyota.citydriver.official.ui.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Layout item 的 base view holder
 */
abstract class BaseItemViewHolder<T : BaseItem>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Called on each bind with the item at the holder's current position.
     */
    abstract fun bind(item: T)
}
