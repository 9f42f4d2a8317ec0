/*
 * Binds one accumulated-point record to an expandable list row. bind first hides every optional
 * detail block, then fills the title, date, point and remark. It reveals at most one group of
 * extra fields, chosen from the record's contents. The expanded look follows item.isOpen, and taps
 * pass the item and its adapter position to the callback.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewPointRecordBinding

class AccumulatedItemViewHolder(
    private val binding: ItemViewPointRecordBinding,
    private val drawerClickCallback: (item: AccumulatedItem, position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AccumulatedItem) = with(binding) {
        // Rows are reused by RecyclerView, so every optional block is hidden first and the branch
        // below shows only the ones this record needs.
        layoutPaymentAmount.visibility = View.GONE
        layoutPointExpireDate.visibility = View.GONE
        layoutInMemberAccount.visibility = View.GONE
        layoutOutMemberAccount.visibility = View.GONE

        val data = item.data

        setTitle(data.title)
        setDate(data.date)
        setPoint(data.point)
        // Only the first matching branch runs: a record with payAmount 150 shows payment and
        // expiry even if both transfer accounts are set, and if none match only the base fields
        // show.
        when {
            data.payAmount != 0 -> {
                setPaymentAmount(data.payAmount)
                setPointExpireDate(data.pointExpireDate)
            }
            data.moveInAccount.isNotEmpty() && data.moveOutAccount.isNotEmpty() -> {
                setPointTransfer(
                    moveInPoint = data.moveInPoint,
                    moveInAccount = data.moveInAccount,
                    moveOutAccount = data.moveOutAccount,
                )
            }
            data.buNo == "OP" -> {
                setPointExpireDate(data.pointExpireDate)
            }
            data.rsNo == "9999" -> {
                setPointExpireDate(date = data.pointExpireDate)
            }
        }
        setRemark(data.remark)

        // Both branches set the icon and the detail visibility, so a recycled row never keeps the
        // previous item's expanded look.
        if (item.isOpen) open() else close()

        root.setOnClickListener {
            // adapterPosition is read when the click happens, not at bind time, so it gives the
            // row's position at that moment.
            drawerClickCallback.invoke(item, adapterPosition)
        }
    }

    /**
     * Overwrites the point text set earlier in bind with moveInPoint, and shows both account rows.
     */
    private fun setPointTransfer(moveInPoint: String, moveInAccount: String, moveOutAccount: String) {
        binding.apply {
            setPoint(moveInPoint)
            tvInMemberAccount.text = moveInAccount
            tvOutMemberAccount.text = moveOutAccount
            layoutInMemberAccount.visibility = View.VISIBLE
            layoutOutMemberAccount.visibility = View.VISIBLE
        }
    }

    private fun setPaymentAmount(amount: Int) {
        binding.apply {
            tvPaymentAmount.text = amount.toString()
            layoutPaymentAmount.visibility = View.VISIBLE
        }
    }

    private fun setPointExpireDate(date: String) {
        binding.apply {
            tvPointExpiryDate.text = date
            layoutPointExpireDate.visibility = View.VISIBLE
        }
    }

    private fun setDate(date: String) {
        binding.tvMainDate.text = date
    }

    private fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    private fun setPoint(point: String) {
        binding.tvPointCount.text = point
    }

    private fun setRemark(remark: String) {
        binding.tvRemark.text = remark
    }

    private fun open() {
        binding.apply {
            ivTrigger.setImageResource(R.drawable.ic_minus)
            layoutDetail.visibility = View.VISIBLE
        }
    }

    private fun close() {
        binding.apply {
            ivTrigger.setImageResource(R.drawable.ic_plus)
            layoutDetail.visibility = View.GONE
        }
    }
}
