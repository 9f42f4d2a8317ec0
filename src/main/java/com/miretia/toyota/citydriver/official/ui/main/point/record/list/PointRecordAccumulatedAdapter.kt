/*
 * Feeds a RecyclerView with accumulated-point record rows of three kinds: Data, Empty and
 * LoadNext. updateList swaps in the whole list, and getItemViewType reports each item's
 * RecordViewType id. onCreateViewHolder picks a holder by that id, and onBindViewHolder binds by
 * the item's viewType. Data holders receive drawerClickCallback and the load-more holder receives
 * moreClickCallback.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miretia.toyota.citydriver.official.databinding.ItemViewPointRecordBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewPointRecordEmptyBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewPointRecordMoreBinding
import com.miretia.toyota.citydriver.official.ui.list.EmptyItemViewHolder

class PointRecordAccumulatedAdapter(
    private val drawerClickCallback: (item: AccumulatedItem, position: Int) -> Unit,
    private val moreClickCallback: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so getItemCount is zero before the first updateList; it is only ever replaced,
     * never changed in place.
     */
    private var list = emptyList<RecordItem>()

    private fun getItem(position: Int) = list[position]

    /**
     * Whatever id is returned here arrives in onCreateViewHolder, so every RecordViewType used in
     * the list needs a matching branch there.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType.id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            RecordViewType.Data.id -> {
                AccumulatedItemViewHolder(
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
                // An id without a holder fails immediately instead of yielding a blank row.
                throw RuntimeException("unexpected viewType=$viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item.viewType) {
            // Data items are cast to AccumulatedItem, so an ExchangeItem or ExpItem placed in this
            // list with the Data type throws ClassCastException.
            RecordViewType.Data -> (holder as AccumulatedItemViewHolder).bind(item as AccumulatedItem)
            RecordViewType.LoadNext -> (holder as MoreItemViewHolder).bind()
            else -> {
                // no_operation
            }
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Keeps the given list reference and rebinds every row; there is no diffing, so per-row change
     * animations do not run.
     */
    fun updateList(newList: List<RecordItem>) {
        list = newList
        notifyDataSetChanged()
    }
}
