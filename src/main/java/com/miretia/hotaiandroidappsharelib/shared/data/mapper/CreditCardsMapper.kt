/*
 * Converts a payment-center credit-card response into the app's CreditCard list. Each source entry
 * produces exactly one CreditCard, in the same order.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.mapper

import com.miretia.hotaiandroidappsharelib.model.CreditCard
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataCreditcardList
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.PaymentCenterResponse

object CreditCardsMapper : Mapper<PaymentCenterResponse<DataCreditcardList?>, List<CreditCard>> {

    override fun map(input: PaymentCenterResponse<DataCreditcardList?>): List<CreditCard> {
        // A new list is built on every call. When input.data is null, the loop never runs and an
        // empty list is returned, not null.
        return mutableListOf<CreditCard>().apply {
            input.data?.forEach {
                val cardNo = it.cardNoMask
                val bank = it.bankDesc
                // aliasName is the only field with a default: a null alias becomes an empty
                // string, and every other value is copied unchanged.
                val alias = it.aliasName ?: ""
                val editable = it.isOverwrite
                val cardType = it.cardType
                val cardId = it.id
                // Some local names differ from the target fields. Each value still lands in the
                // field of the same meaning; for example, isAvailable is passed to isAvailable and
                // isExpired to isExpired.
                val isLastUseCard = it.isAvailable
                val isExpiredCard = it.isExpired
                add(
                    CreditCard(
                        cardNo = cardNo,
                        bankName = bank,
                        aliasName = alias,
                        isOverwrite = editable,
                        cardType = cardType,
                        id = cardId,
                        isAvailable = isLastUseCard,
                        isExpired = isExpiredCard,
                    )
                )
            }
        }
    }

}
