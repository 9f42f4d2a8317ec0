/*
 * Handles a failed wallet password check by printing the stack trace and posting a consumable
 * false, so failure counts as no password set.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.viewModel

import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEvent

class CheckHasSetPwdOnError(private val viewModel: ChargingOpeningViewModel) : suspend (Exception) -> Unit {
    override suspend operator fun invoke(e: Exception) {
        e.printStackTrace()
        viewModel._hasWalletPwdEvent.postValue(ConsumableEvent(false))
    }
}
