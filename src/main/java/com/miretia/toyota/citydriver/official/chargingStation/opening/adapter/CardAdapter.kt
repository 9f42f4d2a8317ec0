/*
 * Shows zero or one credit card in a RecyclerView. The item count is 1 only while a card is held.
 * updateCard swaps in a card and redraws the list. Binding picks text colours, logo and background
 * from the card type, then fills in the nickname, bank name and card number.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.miretia.hotaiandroidappsharelib.model.CardType
import com.miretia.hotaiandroidappsharelib.model.CreditCard
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.chargingStation.opening.adapter.holder.CardViewHolder
import com.miretia.toyota.citydriver.official.databinding.ItemChargingOpeningCreditCardBinding

class CardAdapter(private var card: CreditCard? = null) :
    RecyclerView.Adapter<CardViewHolder>() {

    /**
     * Replaces the held card and refreshes everything; a list that had no card grows from 0 to 1
     * item.
     */
    fun updateCard(card: CreditCard) {
        this.card = card
        notifyDataSetChanged()
    }

    /**
     * One view type only; each holder wraps a freshly inflated credit-card item layout that is not
     * attached to parent.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CardViewHolder {
        return CardViewHolder(
            ItemChargingOpeningCreditCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.binding.apply {
            // The three colours are resolved from the item's context on every bind, so they follow
            // the current theme resources.
            val blue =
                ContextCompat.getColor(root.context, R.color.charging_opening_card_text_color_blue)
            val darkBlue = ContextCompat.getColor(
                root.context,
                R.color.charging_opening_card_text_color_dark_blue
            )
            val white = ContextCompat.getColor(
                root.context,
                R.color.white
            )

            // Nothing is drawn when no card is held, though getItemCount already returns 0 in that
            // case.
            card?.let {

                // MasterCard uses white for the label and all three detail fields. VISA and JCB
                // share a blue label and dark-blue details and differ only in logo and background.
                // Any other type leaves the colours and images as they already are.
                when (card!!.getCardType_2()) {
                    CardType.MASTER_CARD -> {
                        itemDefaultText.setTextColor(white)
                        listOf(itemCardNickname, itemBankName, itemCardNumber).forEach {
                            it.setTextColor(white)
                        }
                        itemCardLogo.setImageResource(R.drawable.charging_credit_card_logo_mc)
                        itemCardBg.setImageResource(R.drawable.img_bg_card_master)
                    }

                    CardType.VISA -> {
                        itemDefaultText.setTextColor(blue)
                        listOf(itemCardNickname, itemBankName, itemCardNumber).forEach {
                            it.setTextColor(darkBlue)
                        }
                        itemCardLogo.setImageResource(R.drawable.charging_credit_card_logo_visa)
                        itemCardBg.setImageResource(R.drawable.img_bg_card_visa)

                    }

                    CardType.JCB -> {
                        itemDefaultText.setTextColor(blue)
                        listOf(itemCardNickname, itemBankName, itemCardNumber).forEach {
                            it.setTextColor(darkBlue)
                        }
                        itemCardLogo.setImageResource(R.drawable.charging_credit_card_logo_jcb)
                        itemCardBg.setImageResource(R.drawable.img_bg_card_jcb)

                    }

                    else -> {

                    }

                }
                // The text fields are filled for every card type, including types that fall into
                // the empty else branch.
                itemCardNickname.text = card!!.aliasName
                itemBankName.text = card!!.bankName
                itemCardNumber.text = card!!.cardNo
            }

        }
    }

    /**
     * Returns 1 when a card is held and 0 when it is null.
     */
    override fun getItemCount(): Int = card?.let { 1 } ?: run { 0 }

}
