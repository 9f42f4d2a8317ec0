/*
 * Fills a car row from a CarItem and passes delete-button taps to the callback the adapter hands
 * in.
 */
package com.miretia.toyota.citydriver.official.ui.car.manage

import android.view.View

import com.miretia.toyota.citydriver.official.databinding.ItemViewCarBinding
import com.miretia.toyota.citydriver.official.ui.list.BaseItem
import com.miretia.toyota.citydriver.official.ui.list.BaseItemViewHolder

internal class CarItemViewHolder(private val binding: ItemViewCarBinding, private val callback: ItemActionCallback): BaseItemViewHolder<BaseItem>(binding.root) {
  override fun bind(item: BaseItem) {
    // Throws ClassCastException if the item is not a CarItem.
    val carItem = item as CarItem
    binding.apply {
      tvCarLicenseNumber.text = carItem.licenseNumber
      tvCarModel.text = carItem.model
      ivBtnDelete.apply {
        // A new listener is set on every bind, so a recycled row always reports the item it
        // currently shows.
        setOnClickListener { callback.onDeleteClick(item) }
        visibility = if(carItem.showDelete) View.VISIBLE else View.GONE
      }
    }
  }
  fun interface ItemActionCallback {
    fun onDeleteClick(item: CarItem)
  }
}
