/*
 * On a successful repay, re-enables the next button, stores the returned order detail in the view
 * model, and then posts the one-shot event that opens the payment result page.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRepayResponse
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEvent

internal class DoRepaySuccessHandler(
    private val viewModel: ChargingViewModel
) {

    suspend fun handle(response: DoRepayResponse) {
        viewModel._nextBtnEnabled.postValue(ConsumableEvent(true))

        val data = response.data
        viewModel._chargingOrderDetail.value = data
        viewModel._goToPaymentResultPage.postValue(ConsumableEvent(true))
    }
}
