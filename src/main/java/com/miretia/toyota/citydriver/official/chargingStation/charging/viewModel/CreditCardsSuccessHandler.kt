/*
 * Suspending callback that passes the received CreditCard list, unchanged and whole, to the view
 * model's setPaymentCard.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import com.miretia.hotaiandroidappsharelib.model.CreditCard

internal class CreditCardsSuccessHandler(
    private val viewModel: ChargingViewModel
) : suspend (List<CreditCard>) -> Unit {
    override suspend fun invoke(result: List<CreditCard>) {
        viewModel.setPaymentCard(result)
    }
}
