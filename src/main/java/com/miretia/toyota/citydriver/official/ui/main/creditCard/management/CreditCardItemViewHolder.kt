/*
 * Binds one saved credit card into a list row: bind picks a background, brand logo, text colours
 * and action icon from the card's state and type, then fills the row's views and sends taps on the
 * action icon to the optional callback.
 */
package com.miretia.toyota.citydriver.official.ui.main.creditCard.management

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miretia.hotaiandroidappsharelib.model.CardType
import com.miretia.hotaiandroidappsharelib.model.CreditCard
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewPayManageCardBinding
import timber.log.Timber

class CreditCardItemViewHolder(
    private val binding: ItemViewPayManageCardBinding,
    private val clickCallback: ((card: CreditCard) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Chooses every resource and colour into locals first, then applies all of them, so each bind
     * overwrites whatever a recycled row showed before.
     */
    fun bind(item: CreditCard) {
        with(binding) {
            val context = root.context
            // A value of 0 means none: bgCardRes and logoRes stay 0 for a card type outside the
            // three handled, and bgCarColor stays 0 for Visa and invalid cards, which
            // setBackgroundColor draws as transparent.
            var bgCardRes: Int = 0       //背景卡片圖
            var logoRes: Int = 0         //製造商logo圖
            var bgCarColor: Int = 0      //背景色
            var cardNameColor: Int = context.getColor(R.color.blue_dark) //別名顏色
            var bankNameColor: Int = context.getColor(R.color.blue_dark) //銀行名稱
            var cardNoColor: Int = context.getColor(R.color.blue_dark)   //卡號字體顏色
            var editIconRes: Int = R.drawable.ic_white_edit

            // Expired and overwritten cards share one greyed style: the disabled logo, the invalid
            // background, grey alias and number, an orange status line, and the delete icon
            // instead of edit.
            if (item.isOverwrite || item.isExpired) {
                when (item.getCardType_2()) {
                    CardType.MASTER_CARD -> {
                        logoRes = R.drawable.ic_master_disable_logo
                    }

                    CardType.VISA -> {
                        logoRes = R.drawable.ic_visa_disable_logo
                    }

                    CardType.JCB -> {
                        logoRes = R.drawable.ic_jcb_disable_logo
                    }
                }
                bankNameColor = context.getColor(R.color.orange_dark)
                bgCardRes = R.drawable.img_bg_card_invalid
                cardNoColor = context.getColor(R.color.gray_dark)
                cardNameColor = context.getColor(R.color.gray_dark)
                editIconRes = R.drawable.ic_delete_fill
            } else {
                when (item.getCardType_2()) {
                    CardType.MASTER_CARD -> {
                        bgCarColor = Color.parseColor("#F4B8B8")
                        bgCardRes = R.drawable.img_bg_card_master
                        logoRes = R.drawable.ic_master_logo
                    }

                    CardType.VISA -> {
                        bgCardRes = R.drawable.img_bg_card_visa
                        logoRes = R.drawable.ic_visa_logo
                    }

                    CardType.JCB -> {
                        bgCarColor = Color.parseColor("#B8E6CD")
                        bgCardRes = R.drawable.img_bg_card_jcb
                        logoRes = R.drawable.ic_jcb_logo
                    }
                }
            }

            layoutCard.setBackgroundResource(bgCardRes)
            layoutCardBg.setBackgroundColor(bgCarColor)

            ivType.setImageResource(logoRes)

            tvCardName.text = item.aliasName
            tvCardName.setTextColor(cardNameColor)

            // When a card is both expired and overwritten, the expired message wins; a valid card
            // shows its bank name.
            tvCardCompanyName.text = if (item.isExpired) {
                context.getText(R.string.this_card_is_Expired)
            } else if (item.isOverwrite) {
                context.getString(R.string.this_card_is_over_whited)
            } else {
                item.bankName
            }
            tvCardCompanyName.setTextColor(bankNameColor)

            tvCardNumber.text = item.cardNo
            tvCardNumber.setTextColor(cardNoColor)

            Timber.d("card${item.id} isDefault = ${item.isDefault}")
            // INVISIBLE rather than GONE keeps the label's space, so every row has the same
            // layout.
            tvDefault.visibility = if (item.isDefault) View.VISIBLE else View.INVISIBLE
            ivEdit.setImageResource(editIconRes)

            // One callback serves both the edit and delete icons, so the receiver must check the
            // card's state; a null callback makes the tap do nothing.
            ivEdit.setOnClickListener {
                clickCallback?.invoke(item)
            }
        }
    }
}
