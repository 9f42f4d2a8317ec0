/*
 * Shows saved credit cards as pages in a banner pager, and the last page is always an empty "no
 * card" slot. getViewType marks the final position as NO_CARD, and getLayoutId turns that type
 * into the no-card layout. bindData fills in views only for NORMAL_CARD pages, so the NO_CARD page
 * is never bound. bindingNormalCard chooses the background, overlay colour, text colour and logo
 * from the card's network and whether it is still usable.
 */
package com.miretia.toyota.citydriver.official.ui.main.creditCard.cardCheckout

import android.graphics.Color
import android.view.View
import com.miretia.hotaiandroidappsharelib.model.CardType
import com.miretia.hotaiandroidappsharelib.model.CreditCard
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewPayCreditCardBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class CardViewPagerAdapter() :
    BaseBannerAdapter<CreditCard>() {
    companion object {
        const val NORMAL_CARD: Int = 0
        /**
         * Kept apart from NORMAL_CARD so that getLayoutId can send this type to the no-card
         * layout.
         */
        const val NO_CARD: Int = 999
    }

    override fun bindData(
        holder: BaseViewHolder<CreditCard>,
        data: CreditCard,
        position: Int,
        pageSize: Int
    ) {
        when (getItemViewType(position)) {
            NORMAL_CARD -> {
                bindingNormalCard(holder, data)
            }
        }
    }

    override fun getViewType(position: Int): Int {
        // The final position is NO_CARD whatever the data holds. With itemCount 3, position 2 is
        // NO_CARD and positions 0 and 1 use the base type.
        if (position == itemCount - 1) return NO_CARD
        return super.getViewType(position)
    }

    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            NO_CARD -> R.layout.item_view_pay_no_credit_card
            else -> R.layout.item_view_pay_credit_card
        }
    }

    private fun bindingNormalCard(holder: BaseViewHolder<CreditCard>, data: CreditCard) {
        val binding = ItemViewPayCreditCardBinding.bind(holder.itemView)
        val context = binding.root.context
        // A card is treated as unusable if it is overwritten or expired, and both cases get the
        // same gray styling.
        val isExpired = data.isOverwrite || data.isExpired

        val bgRes: Int
        val color: Int
        val colorText: Int
        val typeIcon: Int

        if (isExpired) {
            // This when is an exhaustive expression over CardType, so a new card type has to be
            // handled here before the code compiles.
            typeIcon = when (data.getCardType_2()) {
                CardType.MASTER_CARD -> R.drawable.ic_master_disable_logo
                CardType.VISA -> R.drawable.ic_visa_disable_logo
                CardType.JCB -> R.drawable.ic_jcb_disable_logo
            }
            colorText = context.getColor(R.color.gray_dark)
            bgRes = R.drawable.img_bg_card_invalid
            color = Color.parseColor("#00000000")
        } else {
            // Each branch assigns bgRes, typeIcon and color so that the vals are definitely
            // assigned. colorText is the same for every network, so it is set after the when.
            when (data.getCardType_2()) {
                CardType.MASTER_CARD -> {
                    bgRes = R.drawable.bg_card_master
                    typeIcon = R.drawable.ic_master_logo
                    color = Color.parseColor("#F4B8B8")
                }
                CardType.VISA -> {
                    bgRes = R.drawable.bg_card_visa
                    typeIcon = R.drawable.ic_visa_logo
                    color = Color.parseColor("#00000000")
                }
                CardType.JCB -> {
                    bgRes = R.drawable.bg_card_jcb
                    typeIcon = R.drawable.ic_jcb_logo
                    color = Color.parseColor("#B8E6CD")
                }
            }
            colorText = context.getColor(R.color.blue_dark)
        }

        binding.clCard.setBackgroundResource(bgRes)
        binding.clCardBg.setBackgroundColor(color)
        binding.tvCardName.apply {
            text = data.aliasName
            setTextColor(colorText)
        }
        binding.tvCardCompanyName.apply {
            text = data.bankName
            setTextColor(colorText)
        }
        binding.tvCardNumber.apply {
            text = data.cardNo
            setTextColor(colorText)
        }
        binding.ivDefaultTag.visibility = if (data.isDefault) View.VISIBLE else View.GONE

        binding.tvCardDisable.apply {
            visibility = if (isExpired) View.VISIBLE else View.GONE
        }

        // If both flags are set, the expired message below runs last and replaces this text.
        if (data.isOverwrite) {
            binding.tvCardDisable.text = context.getText(R.string.this_card_is_over_whited)
        }

        if (data.isExpired) {
            binding.tvCardDisable.text = context.getText(R.string.this_card_is_Expired)
        }

        // typeIcon is always assigned by this point, because both the unusable and the valid paths
        // set it for every card type.
        binding.ivType.setImageResource(typeIcon)
    }
}
