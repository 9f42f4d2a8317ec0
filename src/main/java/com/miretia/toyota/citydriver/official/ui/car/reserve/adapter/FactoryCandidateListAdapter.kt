/*
 * Shows factory candidates in a list and reports taps on them. createViewHolder inflates the same
 * row layout for every view type, and each holder's bind casts the item, fills in name, address
 * and distance, and passes clicks to the callback given to the adapter.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewFactoryCandidateBinding
import com.miretia.toyota.citydriver.official.ui.list.BaseItem
import com.miretia.toyota.citydriver.official.ui.list.BaseItemListAdapter
import com.miretia.toyota.citydriver.official.ui.list.BaseItemViewHolder

class FactoryCandidateListAdapter(private val itemActionCallback: FactoryCandidateViewHolder.ItemActionCallback) :
    BaseItemListAdapter<BaseItem>() {

    override fun submitList(newList: List<BaseItem>) {
        super.submitList(newList)
    }

    override fun createViewHolder(
        viewType: Int,
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): BaseItemViewHolder<BaseItem> {
        val binding = ItemViewFactoryCandidateBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return FactoryCandidateViewHolder(binding, itemActionCallback)
    }

    class FactoryCandidateViewHolder(
        private val binding: ItemViewFactoryCandidateBinding,
        private val callback: ItemActionCallback
    ) : BaseItemViewHolder<BaseItem>(binding.root) {

        override fun bind(item: BaseItem) {

            // Any item that is not a FactoryCandidateItem throws ClassCastException here, so the
            // submitted list must hold only these items.
            val item = item as FactoryCandidateItem

            with(binding) {
                tCandidateFactoryName.text = item.factoryName
                tCandidateFactoryAddress.text = item.factoryAddress
                tCandidateFactoryDistance.text = tCandidateFactoryDistance.context.getString(R.string.distance_factory,item.factoryDist)
                // A distance of exactly "0" hides the distance text; any other value, null
                // included, stays visible, formatted through the distance_factory string.
                tCandidateFactoryDistance.visibility =
                    if (item.factoryDist == "0")View.GONE else View.VISIBLE
            }

            // The listener is replaced on every bind, so a recycled row always reports the item it
            // was last bound to.
            itemView.setOnClickListener {
                callback.onItemClick(item)
            }
        }

        interface ItemActionCallback {
            fun onItemClick(item: FactoryCandidateItem)
        }
    }

}
