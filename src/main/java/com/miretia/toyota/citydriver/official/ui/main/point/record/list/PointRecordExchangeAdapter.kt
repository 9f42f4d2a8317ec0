/*
 * Drives the exchange-record RecyclerView with the same three row kinds and dispatch as
 * PointRecordAccumulatedAdapter. Data rows become ExchangeItemViewHolder instances that pass the
 * ExchangeItem and its position to drawerClickCallback. Each updateList call rebinds all visible
 * rows, and ExchangeItemViewHolder.bind reapplies the drawer state from isOpen every time.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miretia.toyota.citydriver.official.databinding.ItemViewPointRecordBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewPointRecordEmptyBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewPointRecordMoreBinding
import com.miretia.toyota.citydriver.official.ui.list.EmptyItemViewHolder

class PointRecordExchangeAdapter(
    private val drawerClickCallback: (item: ExchangeItem, position: Int) -> Unit,
    private val moreClickCallback: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Empty until updateList is first called, which makes the list show no rows.
     */
    private var list = emptyList<RecordItem>()
    private fun getItem(position: Int) = list[position]

    /**
     * Reports the item's RecordViewType id, which onCreateViewHolder turns back into a holder
     * type.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType.id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            RecordViewType.Data.id -> {
                ExchangeItemViewHolder(
                    ItemViewPointRecordBinding.inflate(inflater, parent, false),
                    drawerClickCallback
                )
            }
            RecordViewType.Empty.id -> {
                EmptyItemViewHolder(
                    ItemViewPointRecordEmptyBinding.inflate(inflater, parent, false).root
                )
            }
            RecordViewType.LoadNext.id -> {
                MoreItemViewHolder(
                    ItemViewPointRecordMoreBinding.inflate(inflater, parent, false),
                    moreClickCallback
                )
            }
            else -> {
                // Throws for any id that is not Data, Empty or LoadNext.
                throw RuntimeException("unexpected viewType=$viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item.viewType) {
            // Assumes every Data item here is an ExchangeItem; any other RecordItem with the Data
            // type fails the cast.
            RecordViewType.Data -> (holder as ExchangeItemViewHolder).bind(item as ExchangeItem)
            RecordViewType.LoadNext -> (holder as MoreItemViewHolder).bind()
            else -> {
                // no_operation
            }
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Replaces the list outright and redraws everything, so the caller must pass a complete list,
     * including any LoadNextItem or empty marker.
     */
    fun updateList(newList: List<RecordItem>) {
        list = newList
        notifyDataSetChanged()
    }
}
