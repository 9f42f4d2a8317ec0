/*
 * Renders one point-exchange record into the shared point-record row layout. bind first hides
 * every optional detail section. It then fills in the date, title, point and remark, and shows the
 * transfer accounts only when both are present. It expands or collapses the detail drawer from
 * item.isOpen, and row clicks are handed to drawerClickCallback with the item and its current
 * position.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record.list

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewPointRecordBinding

class ExchangeItemViewHolder(
    private val binding: ItemViewPointRecordBinding,
    private val drawerClickCallback: (item: ExchangeItem, position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val context get() = binding.root.context

    fun bind(item: ExchangeItem) {
        // Holders are recycled, so sections that a previous item made visible must be hidden
        // before this item decides what to show.
        binding.layoutPaymentAmount.visibility = View.GONE
        binding.layoutPointExpireDate.visibility = View.GONE
        binding.layoutInMemberAccount.visibility = View.GONE
        binding.layoutOutMemberAccount.visibility = View.GONE
        val data = item.data
        setDate(data.date)
        setTitle(data.title)
        setPoint(data.point)
        // Both account strings must be non-empty; if either is missing, the transfer rows stay
        // hidden and the amount stays data.point.
        if (data.moveInAccount.isNotEmpty() && data.moveOutAccount.isNotEmpty()) {
            setPointTransfer(data.moveOutPoint, data.moveInAccount, data.moveOutAccount)
        }
        setRemark(data.remark)
        if (item.isOpen) {
            open()
        } else close()

        binding.root.setOnClickListener {
            // adapterPosition is read when the click happens rather than at bind time, so it
            // follows later inserts and removals.
            drawerClickCallback(item, adapterPosition)
        }
    }

    /**
     * Calls setPoint again, so for transfers the shown amount becomes moveOutPoint, replacing
     * data.point.
     */
    private fun setPointTransfer(point:String,inMember:String,outMember:String){
        setPoint(point)
        binding.tvInMemberAccount.text = inMember
        binding.tvOutMemberAccount.text = outMember
        binding.layoutInMemberAccount.visibility = View.VISIBLE
        binding.layoutOutMemberAccount.visibility = View.VISIBLE
    }

    private fun setPointExpireDate(date: String) {
        binding.tvPointExpiryDate.text = date
        binding.layoutPointExpireDate.visibility = View.VISIBLE
    }

    private fun setDate(date: String) {
        binding.tvMainDate.text = date
    }

    private fun setTitle(title: String) {
        binding.tvTitle.text = title
    }
    private fun setPoint(point: String) {
        // Commas are stripped before parsing, e.g. "1,200" parses to 1200; any other non-digit
        // text makes toInt throw NumberFormatException.
        val value = point.replace(",", "").toInt()
        // Exchanged points are shown as a deduction
        val content = if (value < 0) point else "-$point"

        // The original text, commas included, is what gets shown: "1,200" becomes "-1,200", while
        // "-50" stays "-50".
        binding.tvPointCount.text = content
        binding.tvPointCount.setTextColor(
            context.getColor(R.color.red_normal)
        )
    }

    private fun setRemark(remark: String) {
        binding.tvRemark.text = remark
    }

    private fun open() {
        binding.ivTrigger.setImageResource(R.drawable.ic_minus)
        binding.layoutDetail.visibility = View.VISIBLE
    }

    private fun close() {
        binding.ivTrigger.setImageResource(R.drawable.ic_plus)
        binding.layoutDetail.visibility = View.GONE
    }
}
