/*
 * Binds a credit card into an auto-charge list row, or the list footer when the item is null. For
 * a card it first picks the logo, background drawable, tint and three text colours from
 * isOverwrite and the card type, then applies them in one pass. Overwritten cards get disabled
 * logos and the invalid background, and other cards get brand logos and blue text. The footer path
 * hides the card, shows the footer and wires two click listeners from actions.
 */
package com.miretia.toyota.citydriver.official.ui.parking.autocharge

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.miretia.hotaiandroidappsharelib.model.CardType
import com.miretia.hotaiandroidappsharelib.model.CreditCard
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewAutoChargeCreditCardBinding

import timber.log.Timber

class CreditCardItemViewHolder(
    private val binding: ItemViewAutoChargeCreditCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: CreditCard?,
        actions: CreditCardListAdapter.CreditCardItemActions? = null
    ) {
        val context = binding.root.context
        if (item != null) {
            // Every local starts at 0, and only the Master and JCB branches set bgColor, so
            // overwritten and Visa cards get colour 0, which is fully transparent.
            var cardTypeDrawable: Int = 0
            var cardTypeTextColor: Int = 0
            var cardBackground: Int = 0
            var bgColor = 0
            var textColor: Int = 0
            var nameTextColor: Int = 0
            var cardNumberTextColor: Int = 0

            if (item.isOverwrite) {
                // As an expression this when must cover every CardType, so a new card type needs a
                // branch here.
                cardTypeDrawable = when (item.getCardType_2()) {
                    CardType.MASTER_CARD -> {
                        R.drawable.ic_master_disable_logo
                    }
                    CardType.VISA -> {
                        R.drawable.ic_visa_disable_logo
                    }
                    CardType.JCB -> {
                        R.drawable.ic_jcb_disable_logo
                    }
                }
                cardTypeTextColor = context.getColor(R.color.gray_dark)
                cardNumberTextColor = context.getColor(R.color.orange_dark)
                cardBackground = R.drawable.img_bg_card_invalid

                nameTextColor = context.getColor(R.color.gray_dark)
            } else {
                when (item.getCardType_2()) {
                    CardType.MASTER_CARD -> {
                        cardTypeDrawable = R.drawable.ic_master_logo
                        bgColor = Color.parseColor("#F4B8B8")
                        cardBackground = R.drawable.img_bg_card_master
                    }
                    CardType.VISA -> {
                        cardTypeDrawable = R.drawable.ic_visa_logo
                        cardBackground = R.drawable.img_bg_card_visa
                    }
                    CardType.JCB -> {
                        cardTypeDrawable = R.drawable.ic_jcb_logo
                        bgColor = Color.parseColor("#B8E6CD")
                        cardBackground = R.drawable.img_bg_card_jcb
                    }
                }
                cardTypeTextColor = context.getColor(R.color.blue_dark)
                cardNumberTextColor = context.getColor(R.color.blue_dark)
                nameTextColor = context.getColor(R.color.blue_dark)

            }

            binding.apply {
                llFooter.setVisibility(View.GONE)
                layoutCard.setBackgroundResource(cardBackground)
                layoutCardBg.setBackgroundColor(bgColor)
                ivType.setImageResource(cardTypeDrawable)
                tvCardName.setText(item.aliasName)
                tvCardName.setTextColor(cardTypeTextColor)
                // Overwrite wins over expiry, so a card that is both shows only the overwrite
                // text; expiry changes nothing else, because all styling above depends on
                // isOverwrite alone.
                tvCardCompanyName.setText(
                    if (item.isOverwrite) {
                        context.getString(R.string.this_card_is_over_whited)
                    } else if (item.isExpired) {
                        context.getString(R.string.this_card_is_Expired)
                    } else {
                        item.bankName
                    }
                )
                // The subtitle takes cardNumberTextColor and the number takes nameTextColor, so an
                // overwritten card shows its status in orange_dark and its number in gray_dark.
                tvCardCompanyName.setTextColor(cardNumberTextColor)
                tvCardNumber.setText(item.cardNo)
                tvCardNumber.setTextColor(nameTextColor)
                Timber.d("card" + item.id + " isDefault = " + item.isDefault)
                // INVISIBLE keeps the badge's space, so rows with and without the default mark
                // keep the same layout.
                tvDefault.setVisibility(if (item.isDefault) View.VISIBLE else View.INVISIBLE)
            }
        } else {
            // A null item binds the footer row instead of a card
            binding.cardView.setVisibility(View.GONE)
            binding.llFooter.setVisibility(View.VISIBLE)
            binding.btnNext.isEnabled = true
            // With null actions the footer still shows, but this call sets no listeners on its
            // area or its button.
            actions?.apply {
                binding.llAreaChangeDefaultCard.setOnClickListener(
                    changeDefaultCardAction
                )
                binding.btnNext.setOnClickListener(
                    goToNext
                )
            }
        }

    }
}
