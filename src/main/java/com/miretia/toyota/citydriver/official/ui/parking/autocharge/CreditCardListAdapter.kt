/*
 * Shows credit cards in a RecyclerView, keeping only those marked default, followed by one
 * trailing row that carries the actions instead of a card. Callers feed data through submitList,
 * which replaces the stored list and refreshes every row; the count, view type and bind steps all
 * derive positions from that list, and defaultCard hands the same list back.
 */
package com.miretia.toyota.citydriver.official.ui.parking.autocharge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miretia.hotaiandroidappsharelib.model.CreditCard
import com.miretia.toyota.citydriver.official.databinding.ItemViewAutoChargeCreditCardBinding

class CreditCardListAdapter(private val actions: CreditCardItemActions) :
    RecyclerView.Adapter<CreditCardItemViewHolder>() {

    /**
     * Holds only cards with isDefault set, and starts empty, so no rows show until a default card
     * arrives.
     */
    private var list: List<CreditCard> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardItemViewHolder {
        val binding = ItemViewAutoChargeCreditCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CreditCardItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CreditCardItemViewHolder, position: Int) {
        // Positions at or past list.size map to the trailing row.
        if (position < list.size) {
            holder.bind(list[position])
        } else {
            // trailing item has no card, only the actions
            holder.bind(null, actions)
        }
    }

    override fun getItemCount(): Int {
        // With no cards even the trailing row is hidden; two default cards give three rows.
        return if (list.isEmpty()) {
            0
        } else {
            list.size + 1
        }
    }

    /**
     * onCreateViewHolder ignores this type, so both kinds of row inflate the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            // trailing action item
            0
        } else {
            // credit card item
            1
        }
    }

    fun submitList(newList: List<CreditCard>) {
        val defaultList = newList.filter { it.isDefault }
        // A list with no default card leaves the stored list and the rows as they were.
        if (defaultList.isNotEmpty()) {
            list = defaultList
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the stored list, which holds only default cards.
     */
    fun defaultCard(): List<CreditCard> {
        return list
    }

    interface CreditCardItemActions : AutoChargeSettingItemActions {
        val changeDefaultCardAction: View.OnClickListener
    }

    interface AutoChargeSettingItemActions {
        fun goToAddFavoriteCar()
        val goToNext: View.OnClickListener
    }

}
