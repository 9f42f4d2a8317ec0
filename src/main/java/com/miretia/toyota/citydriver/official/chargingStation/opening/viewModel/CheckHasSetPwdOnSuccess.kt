package com.miretia.toyota.citydriver.official.chargingStation.opening.viewModel

import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEvent

class CheckHasSetPwdOnSuccess(private val viewModel: ChargingOpeningViewModel) :
    suspend (Boolean) -> Unit {
    override suspend operator fun invoke(value: Boolean) {
        // The Boolean result is ignored; every successful call reports true.
        viewModel._hasWalletPwdEvent.postValue(ConsumableEvent(true))
    }
}
