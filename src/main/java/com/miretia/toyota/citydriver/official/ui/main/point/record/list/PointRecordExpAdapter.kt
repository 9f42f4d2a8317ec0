/*
 * Shows expiring-point records in a RecyclerView, with an empty-state row when there are none.
 * Each RecordItem carries a RecordViewType whose id getItemViewType reports; onCreateViewHolder
 * turns that id into a layout and holder, and onBindViewHolder fills it. The holder cast in
 * onBindViewHolder works only because both methods read the same item's viewType. updateList is
 * the only way to set the rows, and every call replaces the whole list.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miretia.hotaiandroidappsharelib.model.ExpPoint
import com.miretia.toyota.citydriver.official.databinding.ItemViewPointRecordBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewPointRecordEmptyBinding
import com.miretia.toyota.citydriver.official.ui.list.EmptyItemViewHolder

class PointRecordExpAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var list: List<RecordItem> = emptyList()

    private fun getItem(position: Int): RecordItem = list[position]

    /**
     * Returns the item's numeric view type, for example 1 for a Data row, so that the holder made
     * for the row matches its item.
     */
    override fun getItemViewType(position: Int): Int {

        return getItem(position).viewType.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            RecordViewType.Data.id -> {
                val binding = ItemViewPointRecordBinding.inflate(layoutInflater, parent, false)
                ExpItemViewHolder(binding)
            }
            RecordViewType.Empty.id -> {
                val binding = ItemViewPointRecordEmptyBinding.inflate(layoutInflater, parent, false)
                EmptyItemViewHolder(binding.root)
            }
            else -> throw RuntimeException("unexpected viewType=$viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Empty rows need no data, so their branch does nothing.
        when (item.viewType) {

            RecordViewType.Data -> {
                (holder as ExpItemViewHolder).bind(item as ExpItem)
            }
            RecordViewType.LoadNext -> {
                (holder as MoreItemViewHolder).bind()
            }
            RecordViewType.Empty -> {
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateList(newList: List<RecordItem>) {
        // An empty input becomes one placeholder Empty row, so getItemCount is 1 and the empty
        // layout shows. Its id, blank date and zero points are never read, because Empty rows bind
        // nothing.
        list = if (newList.isEmpty()) {
            val emptyItem = ExpItem(
                id = 0,
                viewType = RecordViewType.Empty,
                data = ExpPoint(
                    dateByExpire = "",
                    pointByExpire = 0)
            )
            listOf(emptyItem)
        } else {
            newList
        }
        // Redraws every row with no diffing, which fits because the list is always replaced whole.
        notifyDataSetChanged()
    }
}
