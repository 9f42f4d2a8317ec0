/*
 * Supplies the car list's view holders: view type 0 gets a car row wired to the delete callback
 * given at construction, and any other type is passed to the base adapter's getBaseViewHolder.
 */
package com.miretia.toyota.citydriver.official.ui.car.manage

import android.view.LayoutInflater
import android.view.ViewGroup

import com.miretia.toyota.citydriver.official.databinding.ItemViewCarBinding
import com.miretia.toyota.citydriver.official.ui.list.BaseItem
import com.miretia.toyota.citydriver.official.ui.list.BaseItemListAdapter
import com.miretia.toyota.citydriver.official.ui.list.BaseItemViewHolder

internal class CarItemListAdapter(private val itemActionCallback: CarItemViewHolder.ItemActionCallback): BaseItemListAdapter<BaseItem>() {
  override fun createViewHolder(
    viewType: Int,
    parent: ViewGroup,
    layoutInflater: LayoutInflater
  ): BaseItemViewHolder<BaseItem> {
    return when (viewType) {
      // The car holder casts each bound item to CarItem, so only CarItems may be given view type
      // 0.
      0 -> {
        val binding = ItemViewCarBinding.inflate(layoutInflater, parent, false)
        CarItemViewHolder(binding, itemActionCallback)
      }
      else -> getBaseViewHolder(viewType, parent, layoutInflater)
    }
  }


}
