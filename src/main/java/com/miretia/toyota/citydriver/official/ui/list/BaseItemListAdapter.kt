/*
 * Backs a RecyclerView with a replaceable list of BaseItem subclasses. Each row's view type is
 * read from its own item, onCreateViewHolder passes that type plus an inflater to the subclass's
 * createViewHolder, and onBindViewHolder hands the item at that position to the holder's bind.
 * submitList swaps the whole list and redraws everything. getBaseViewHolder supplies the loading
 * and empty holders for the sentinel types.
 */
package com.miretia.toyota.citydriver.official.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.databinding.ItemViewEmptyBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewLoadingBinding

abstract class BaseItemListAdapter<T : BaseItem> : RecyclerView.Adapter<BaseItemViewHolder<T>>() {

    /**
     * Empty until submitList runs, so the item count starts at zero.
     */
    private var list:List<T> = listOf()

    fun getList(): List<BaseItem> {
        return list
    }

    private fun setList(value: List<T>) {
        list = value
        // No diffing is done, so every row is rebound.
        notifyDataSetChanged()
    }

    final override fun getItemCount(): Int {
        return list.count()
    }

    protected fun getItem(position: Int): T {
        return list[position]
    }

    final override fun getItemViewType(position: Int): Int {
        // A one-item listIsLoading list thus shows a single loading row.
        return getItem(position).viewType
    }

    open fun submitList(newList: List<T>){
        setList(newList)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<T> {
        val inflater = LayoutInflater.from(parent.context)
        return createViewHolder(viewType, parent, inflater)
    }

    abstract fun createViewHolder(viewType: Int, parent: ViewGroup, layoutInflater: LayoutInflater): BaseItemViewHolder<T>

    final override fun onBindViewHolder(holder: BaseItemViewHolder<T>, position: Int) {
        return holder.bind(getItem(position))
    }

    protected fun getBaseViewHolder(viewType: Int, parent: ViewGroup, layoutInflater: LayoutInflater): BaseItemViewHolder<BaseItem> {
        // Handles only LOADING and EMPTY; NORMAL or any other type throws, so those holders must
        // be built elsewhere.
        return when (viewType) {
            ViewTypes.LOADING -> {
                val view = getLoadingView(viewType, parent, layoutInflater)
                LoadingViewHolder(view)
            }
            ViewTypes.EMPTY -> {
                val view = getEmptyView(viewType, parent, layoutInflater)
                EmptyItemViewHolder(view)
            }
            else -> throw RuntimeException("未預期的viewType: $viewType")
        }
    }

    // may override
    open fun getLoadingView(viewType: Int, parent: ViewGroup, layoutInflater: LayoutInflater): View {
        // Inflated with attachToRoot false, since RecyclerView attaches item views itself.
        val inflate = ItemViewLoadingBinding.inflate(layoutInflater, parent, false)
        return inflate.root
    }

    // may override
    open fun getEmptyView(viewType: Int, parent: ViewGroup, layoutInflater: LayoutInflater): View {
        val inflate = ItemViewEmptyBinding.inflate(layoutInflater, parent, false)
        return inflate.root
    }
}
