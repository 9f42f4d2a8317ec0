/*
 * Shows MapBasePinItem rows in a RecyclerView, creating a MapBaseItemViewHolder for each row with
 * the one shared click listener. submitList swaps the whole list and redraws all rows.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.databinding.ItemViewMapsBinding
import com.miretia.toyota.citydriver.official.ui.parking.info.MapBaseItemClickListener

class MapBaseListAdapter<I : MapBasePinItem>(private val clickListener: MapBaseItemClickListener<I>) :
    RecyclerView.Adapter<MapBaseItemViewHolder<I>>() {

    private var list: List<MapBasePinItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapBaseItemViewHolder<I> =
        MapBaseItemViewHolder(
            ItemViewMapsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            clickListener
        )

    override fun getItemCount(): Int {
        return list.size
    }

    fun submitList(newList: List<MapBasePinItem>) {
        list = newList
        // No diffing is done, so every row rebinds after each submit.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MapBaseItemViewHolder<I>, position: Int) {
        val item = list[position]
        holder.bind(item as I)
    }
}
