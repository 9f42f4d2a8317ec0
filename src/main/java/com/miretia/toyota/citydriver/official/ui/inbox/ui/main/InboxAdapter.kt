/*
 * Shows a list of InboxServiceItem rows followed by one footer row, and switches between a view
 * mode, where tapping a row passes it to the listener's onClick, and an edit mode, where taps flip
 * the item's checkToDel flag. The adapter owns msgs, which updateData refills. isEditMode and the
 * check flags are read when each row binds, so the methods that change them redraw the whole list.
 * selectAll and edit-mode taps report to dataSelected whether any item is checked.
 */
package com.miretia.toyota.citydriver.official.ui.inbox.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewInboxFooterBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewInboxMessageBinding

class InboxAdapter(private val itemClickListener: OnInboxItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Only the index just past the last message uses the footer type; every other index is a
         * message.
         */
        private const val VIEW_TYPE_MESSAGE = 0
        private const val VIEW_TYPE_FOOTER = 1
    }

    var isEditMode: Boolean = false
    var currentTabCategory = 0

    /**
     * Holds references to the caller's items, so flipping checkToDel changes those same objects.
     */
    var msgs: ArrayList<InboxServiceItem> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_FOOTER) {
            val footerHolder =
                ItemViewInboxFooterBinding.inflate(layoutInflater, parent, false)
            FooterViewHolder(footerHolder)
        } else {
            val msgHolder =
                ItemViewInboxMessageBinding.inflate(layoutInflater, parent, false)
            MsgViewHolder(msgHolder)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer has nothing to bind, and its position equals msgs.size, so this check also
        // keeps msgs from being indexed out of range.
        if (holder is MsgViewHolder) {
            holder.bind(msgs[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 messages, positions 0 to 2 are messages and position 3 is the footer.
        return if (position == msgs.size) {
            VIEW_TYPE_FOOTER
        } else {
            VIEW_TYPE_MESSAGE
        }
    }

    override fun getItemCount(): Int {
        // An empty list shows no rows at all, not even a lone footer; 3 messages give a count of
        // 4.
        return if (msgs.isEmpty()) 0 else msgs.size + 1
    }

    interface OnInboxItemClickListener {
        fun onClick(item: InboxServiceItem)
        fun dataSelected(hasData: Boolean)
    }

    /**
     * A null list is treated like an empty one, so the footer also disappears.
     */
    fun updateData(newInbox: List<InboxServiceItem>?) {
        msgs.clear()
        newInbox?.let { msgs.addAll(it) }
        notifyDataSetChanged()
    }

    fun deletedAll(tabCategory: Int) {
    }

    fun selectAll(tabCategory: Int) {
        // ignore requests for a tab other than the current one
        if(tabCategory != currentTabCategory) {
            return
        }
        msgs.forEach { data ->
            data.checkToDel = true
        }

        // Every flag was just set, so this reports true whenever msgs is non-empty and false when
        // it is empty.
        itemClickListener.dataSelected(msgs.filter { it.checkToDel }.isNotEmpty())

        notifyDataSetChanged()
    }

    /**
     * Clears every flag and redraws, but unlike selectAll it does not call dataSelected.
     */
    fun cancelAll() {
        msgs.forEach { data ->
            data.checkToDel = false
        }
        notifyDataSetChanged()
    }

    fun changePageState(isChangeToEditMode: Boolean) {
        // switch between edit mode and view mode
        isEditMode = isChangeToEditMode
        // Rows read isEditMode only when they bind, so every visible row must be rebound.
        notifyDataSetChanged()
    }

    inner class MsgViewHolder(val binding: ItemViewInboxMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are recycled, so every view state and click listener is set again on each bind
         * rather than only when it changes.
         */
        fun bind(item: InboxServiceItem) {
            // setup read status button
            binding.ivReadStatusBadge.visibility = if (item.isRead) View.GONE else View.VISIBLE
            binding.ivReadStatusCheck.visibility = if (isEditMode) View.VISIBLE else View.GONE

            binding.tvTitle.text = item.title ?: ""
            binding.tvContent.text = item.body ?: ""
            binding.tvDate.text = item.pushDate ?: ""

            if (item.checkToDel) {
                binding.ivReadStatusCheck.setImageResource(R.drawable.ic_inbox_check)
            } else {
                binding.ivReadStatusCheck.setImageResource(R.drawable.ic_inbox_uncheck)
            }

            if(isEditMode) { // edit mode
                binding.clReadStatusCheck.visibility = if (isEditMode) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Flips the flag and swaps the icon in place without a redraw, then tells the
                // listener whether any item is still checked.
                binding.clReadStatusCheck.setOnClickListener {
                    item.checkToDel = !item.checkToDel
                    if(item.checkToDel) {
                        binding.ivReadStatusCheck.setImageResource(R.drawable.ic_inbox_check)
                    } else {
                        binding.ivReadStatusCheck.setImageResource(R.drawable.ic_inbox_uncheck)
                    }
                    itemClickListener.dataSelected(msgs.filter { it.checkToDel }.isNotEmpty())
                }

                // Replaces the unread badge set above, so edit mode never shows it.
                binding.ivReadStatusBadge.visibility = View.GONE
                // In edit mode, tapping anywhere on the row does the same as tapping the check
                // area.
                itemView.setOnClickListener {
                    item.checkToDel = !item.checkToDel
                    if(item.checkToDel) {
                        binding.ivReadStatusCheck.setImageResource(R.drawable.ic_inbox_check)
                    } else {
                        binding.ivReadStatusCheck.setImageResource(R.drawable.ic_inbox_uncheck)
                    }
                    itemClickListener.dataSelected(msgs.filter { it.checkToDel }.isNotEmpty())
                }
            } else { // view mode
                binding.clReadStatusCheck.visibility = View.GONE
                // Clears the edit-mode listener so a holder reused in view mode no longer toggles
                // the flag.
                binding.clReadStatusCheck.setOnClickListener(null)
                binding.ivReadStatusBadge.visibility = if (item.isRead) View.GONE else View.VISIBLE
                itemView.setOnClickListener {
                    itemClickListener.onClick(item)
                }
            }
        }
    }

    inner class FooterViewHolder(binding: ItemViewInboxFooterBinding) : RecyclerView.ViewHolder(binding.root)
}
