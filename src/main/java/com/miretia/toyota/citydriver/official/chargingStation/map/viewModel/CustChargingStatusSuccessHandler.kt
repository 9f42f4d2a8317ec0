/*
 * Success callback for the customer charging-status fetch that copies one response payload into
 * the view model's shared state.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustChargingStatusResponse

internal class CustChargingStatusSuccessHandler(private val viewModel: ChargingStationViewModel): suspend (GetCustChargingStatusResponse) -> Unit {
    override suspend fun invoke(response: GetCustChargingStatusResponse) {
        val chargingStatus = response.data
        viewModel._customerChargingStatus.value = chargingStatus
        // The order id and notice list come from the same payload as the status.
        viewModel.orderId = chargingStatus.orderId
        viewModel.announcementList = chargingStatus.notices
    }
}
