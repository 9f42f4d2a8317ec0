/*
 * Passes the loaded credit card list straight to setPaymentCard.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import com.miretia.hotaiandroidappsharelib.model.CreditCard

internal fun ChargingViewModel.handlePaymentCards(it: List<CreditCard>) {
    setPaymentCard(it)

}
