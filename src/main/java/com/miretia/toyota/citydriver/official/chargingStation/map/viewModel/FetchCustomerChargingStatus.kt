/*
 * Requests the member's charging status by memberId and passes the outcome to handleResult. On
 * success, the status data goes into the caller's holder and its notices feed setAnnouncementList,
 * while failures go to handleExceptions.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CustomerChargingStatus
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustChargingStatusRequest
import kotlin.jvm.internal.Ref

private suspend fun ChargingStationViewModel.fetchCustomerChargingStatus(customerChargingStatus: Ref.ObjectRef<CustomerChargingStatus>) {
    handleResult(
        getCustomerChargingStatusUseCase.invoke(GetCustChargingStatusRequest(memberId)),
        { handleExceptions(it) },
        {
            customerChargingStatus.element = it.data
            setAnnouncementList(it.data.notices)
        }
    )
}
