/*
 * Builds the holders for the consumption-record list. View type 0 gets the expandable record row,
 * which receives the click callback passed at construction. Every other view type is handled by
 * the base adapter's getBaseViewHolder, so one list can mix these rows with the base class's own
 * rows.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record.consume

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miretia.toyota.citydriver.official.databinding.ItemViewConsumeRecordBinding
import com.miretia.toyota.citydriver.official.ui.list.BaseItem
import com.miretia.toyota.citydriver.official.ui.list.BaseItemListAdapter
import com.miretia.toyota.citydriver.official.ui.list.BaseItemViewHolder
import com.miretia.toyota.citydriver.official.ui.list.ItemClickCallback

class ConsumeRecordItemListAdapter(private val clickCallback: ItemClickCallback<ConsumeRecordItem>) :
    BaseItemListAdapter<BaseItem>() {
    override fun createViewHolder(
        viewType: Int,
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): BaseItemViewHolder<BaseItem> {
        return when (viewType) {
            // The row is inflated against the parent for layout params but not attached, leaving
            // attachment to the RecyclerView.
            0 -> ConsumeRecordItemViewHolder(
                ItemViewConsumeRecordBinding.inflate(layoutInflater, parent, false),
                clickCallback
            )
            else -> getBaseViewHolder(viewType, parent, layoutInflater)
        }
    }
}
