/*
 * Supplies the group app list with view holders; each inflates its own row binding, and all share
 * the single click callback given by the fragment.
 */
package com.miretia.toyota.citydriver.official.ui.main.group

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miretia.toyota.citydriver.official.databinding.ItemViewGroupAppBinding
import com.miretia.toyota.citydriver.official.ui.list.BaseItemListAdapter
import com.miretia.toyota.citydriver.official.ui.list.BaseItemViewHolder
import com.miretia.toyota.citydriver.official.ui.list.ItemClickCallback

class GroupAppItemListAdapter(private val itemClickCallback: ItemClickCallback<GroupAppItem>) :
    BaseItemListAdapter<GroupAppItem>() {

    override fun createViewHolder(
        viewType: Int,
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): BaseItemViewHolder<GroupAppItem> {
        // Passing false leaves the row unattached, since the RecyclerView adds it to the parent
        // itself.
        return GroupAppItemViewHolder(
            ItemViewGroupAppBinding.inflate(layoutInflater, parent, false),
            itemClickCallback
        )
    }
}
