/*
 * Runs the credit card use case and writes the checkCreditCardList verdict into the caller's
 * holder, while failures go to handleExceptions.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.viewModel

import kotlin.jvm.internal.Ref

private suspend fun ChargingStationViewModel.checkCreditCards(hasCreditCardListAvailable: Ref.ObjectRef<Boolean>) {
    handleResult(
        getCreditCardsUseCase(Unit),
        { handleExceptions(it) },
        { creditCardList -> hasCreditCardListAvailable.element = checkCreditCardList(creditCardList) },
    )
}
