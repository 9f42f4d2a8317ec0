/*
 * Lists auto-charge items in a RecyclerView, diffed with ReturnableDiffCallback, and adds one
 * footer row after a non-empty list. Every row uses SelectableViewHolder: rows inside currentList
 * bind their item, and the footer binds null with the next-button flag. isEnableNextButton only
 * stores that flag, so the change shows the next time the footer is bound.
 */
package com.miretia.toyota.citydriver.official.ui.parking.autocharge

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.miretia.hotaiandroidappsharelib.model.AutoChargeBindableItem
import com.miretia.toyota.citydriver.official.databinding.ItemViewParkingAutomaticChargeCarSelectionBinding

class CarsListAdapter(
    private val itemClickCallback: ((item: AutoChargeBindableItem, position: Int) -> Unit)?,
    private val actions: CreditCardListAdapter.AutoChargeSettingItemActions,
    private val fromChange: Boolean
) : ListAdapter<AutoChargeBindableItem, SelectableViewHolder>(ReturnableDiffCallback) {

    private var _hasNextData = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableViewHolder {
        val binding = ItemViewParkingAutomaticChargeCarSelectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SelectableViewHolder(
            binding,
            itemClickCallback,
            actions,
            fromChange
        )
    }

    // A non-empty list gets one extra footer row at the end
    override fun getItemCount(): Int {
        return if (this.currentList.size == 0) {
            0
        } else {
            this.currentList.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The footer gets type 0 and items get 1; onCreateViewHolder ignores the type, but
        // separate types keep RecyclerView from reusing a footer holder for an item.
        if (position == itemCount - 1) {
            return 0
        }
        return 1
    }

    override fun onBindViewHolder(holder: SelectableViewHolder, position: Int) {
        // With 3 items, itemCount is 4: positions 0 to 2 bind items and position 3 binds the
        // footer.
        if (position < currentList.size) {
            holder.bind(getItem(position))
        } else {
            holder.bind(null, _hasNextData)
        }
    }

    fun isEnableNextButton(value: Boolean) {
        _hasNextData = value
    }
}
