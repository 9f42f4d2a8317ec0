package com.miretia.toyota.citydriver.official.chargingStation.opening.viewModel

import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEvent

class CheckHasSetPwdOnSuccess(private val viewModel: ChargingOpeningViewModel) :
    suspend (Boolean) -> Unit {
    override suspend operator fun invoke(value: Boolean) {
        // Every successful call reports the Boolean result as received.
        viewModel._hasWalletPwdEvent.postValue(ConsumableEvent(value))
    }
}
