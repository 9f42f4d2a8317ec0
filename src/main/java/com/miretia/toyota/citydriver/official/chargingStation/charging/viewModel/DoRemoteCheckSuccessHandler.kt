/*
 * Handles a successful remote check: it hides the loading indicator, then posts a one-shot event
 * to go to the status page. The response body is never read.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRemoteCheckResponse
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEvent

internal class DoRemoteCheckSuccessHandler(
    private val viewModel: ChargingViewModel
) {

    suspend fun handle(response: DoRemoteCheckResponse) {
        viewModel._doRemoteCheckShowLoading.postValue(ConsumableEvent(false))
        viewModel._goToStatusPage.postValue(ConsumableEvent(true))
    }
}
