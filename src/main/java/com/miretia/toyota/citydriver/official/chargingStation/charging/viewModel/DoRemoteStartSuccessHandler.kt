/*
 * Copies the order ID from a successful remote-start response into the view model, posting no UI
 * event and leaving loading state untouched.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRemoteStartResponse

internal class DoRemoteStartSuccessHandler(
    private val viewModel: ChargingViewModel
) {

    suspend fun handle(response: DoRemoteStartResponse) {
        viewModel._orderId.value = response.data.orderId
    }
}
