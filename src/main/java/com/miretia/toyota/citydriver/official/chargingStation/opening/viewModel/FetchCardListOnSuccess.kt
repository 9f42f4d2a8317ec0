/*
 * Picks a payment card from a fetched card list and posts it, or posts null when no card
 * qualifies. A card qualifies only if it is not expired, not overwritten and available.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.viewModel

import com.miretia.hotaiandroidappsharelib.model.CreditCard
import timber.log.Timber

class FetchCardListOnSuccess(private val viewModel: ChargingOpeningViewModel) :
    suspend (List<CreditCard>) -> Unit {
    override suspend operator fun invoke(list: List<CreditCard>) {
        Timber.d(list.toString())
        if (list.isNotEmpty()) {
            // Prefer a usable default card, otherwise the first usable card
            var defaultCard: CreditCard? = null
            var availCard: CreditCard? = null
            for (card in list) {
                // A qualifying default card ends the scan at once, so later cards are never
                // checked.
                if (card.isDefault && !card.isExpired && !card.isOverwrite && card.isAvailable) {
                    defaultCard = card
                    break
                }

                // Only the first qualifying card is kept. For example, if cards B and C both
                // qualify and neither is default, B is kept.
                if (availCard == null && !card.isExpired && !card.isOverwrite && card.isAvailable) {
                    availCard = card
                }
            }

            if (defaultCard != null) {
                viewModel._paymentCard.postValue(defaultCard)
            } else {
                if (availCard != null) {
                    viewModel._paymentCard.postValue(availCard)
                } else {
                    viewModel._paymentCard.postValue(null)
                }
            }
        } else {
            // An empty list also clears the card to null.
            viewModel._paymentCard.postValue(null)
        }
    }

}
