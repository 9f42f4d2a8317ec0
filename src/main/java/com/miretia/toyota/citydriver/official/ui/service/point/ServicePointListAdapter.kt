/*
 * Feeds ServicePointItem rows to a RecyclerView and creates one ServicePointItemViewHolder per
 * row, each given the listener passed to the constructor.
 */
package com.miretia.toyota.citydriver.official.ui.service.point

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.databinding.ItemViewServicePointBinding

class ServicePointListAdapter(
    private val clickListener: ServicePointItemClickListener
) : RecyclerView.Adapter<ServicePointItemViewHolder>() {

    private var list = listOf<ServicePointItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServicePointItemViewHolder {
        val binding =
            ItemViewServicePointBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServicePointItemViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: ServicePointItemViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount() = list.size

    /**
     * Replaces the list reference outright and redraws every row; nothing is compared, so a list
     * with the same content still causes a full rebind.
     */
    fun submitList(newList: List<ServicePointItem>) {
        list = newList
        notifyDataSetChanged()
    }
}
