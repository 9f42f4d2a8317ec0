/*
 * Reuses the point-record row layout to show a points-expiry entry. bind hides the optional
 * sections and writes pointByExpire as the amount. It then turns the row into a single expiry line
 * with no date, title or drawer trigger, and sets no click listener, so these rows never expand.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record.list

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.miretia.toyota.citydriver.official.databinding.ItemViewPointRecordBinding

class ExpItemViewHolder(
    private val binding: ItemViewPointRecordBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ExpItem) {
        binding.layoutPaymentAmount.visibility = View.GONE
        binding.layoutPointExpireDate.visibility = View.GONE
        binding.layoutInMemberAccount.visibility = View.GONE
        binding.layoutOutMemberAccount.visibility = View.GONE
        val data = item.data
        setPoint(data.pointByExpire)
        setPointExpireContent(data.dateByExpire)
    }

    private fun setPointExpireContent(date: String){
        binding.tvExpiredDate.visibility =  View.VISIBLE
        binding.tvExpiredDate.text = date
        binding.tvTitle.text = ""
        binding.tvMainDate.text = ""
        // INVISIBLE keeps the title and date space in the layout, whereas GONE removes the trigger
        // icon's space entirely.
        binding.tvTitle.visibility = View.INVISIBLE
        binding.tvMainDate.visibility = View.INVISIBLE
        binding.ivTrigger.visibility = View.GONE
        binding.layoutPointExpireDate.visibility = View.VISIBLE
    }

    /**
     * Shows the raw integer with no sign prefix or thousands separator, unlike
     * ExchangeItemViewHolder.setPoint.
     */
    private fun setPoint(value: Int) {
        binding.tvPointCount.text = value.toString()
    }
}
