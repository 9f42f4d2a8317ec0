/* Stand-in for the page adapter of the zhpan BannerViewPager library (not served by the registry): a
 * RecyclerView adapter over mList that inflates getLayoutId's layout and hands each page to bindData. */
package com.zhpan.bannerview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {
    @JvmField
    protected var mList: MutableList<T> = ArrayList()

    var pageClickListener: BannerViewPager.OnPageClickListener? = null

    abstract fun getLayoutId(viewType: Int): Int

    protected open fun getViewType(position: Int): Int = 0

    override fun getItemViewType(position: Int): Int = getViewType(position)

    protected abstract fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.itemView.setOnClickListener { view ->
            pageClickListener?.onPageClick(view, holder.bindingAdapterPosition)
        }
        bindData(holder, mList[position], position, mList.size)
    }

    override fun getItemCount(): Int = mList.size

    val data: List<T> get() = mList

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<T>?) {
        mList.clear()
        if (list != null) mList.addAll(list)
        notifyDataSetChanged()
    }
}
