/*
 * Fills one data row's date and account views from a CarBindQueryItem.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.bind

import com.miretia.toyota.citydriver.official.databinding.ItemViewCarBindQueryBinding
import com.miretia.toyota.citydriver.official.ui.list.BaseItem
import com.miretia.toyota.citydriver.official.ui.list.BaseItemViewHolder

class CarBindQueryItemViewHolder(
    private val binding: ItemViewCarBindQueryBinding
) : BaseItemViewHolder<BaseItem>(binding.root) {
    override fun bind(item: BaseItem) {
        // The cast throws if any other item type reaches this holder. The adapter's view type 0
        // must carry only these items.
        with(item as CarBindQueryItem) {
            binding.tvDate.text = date
            binding.tvAccount.text = account
        }
    }
}
