/*
 * Loads the reserve list for one licence plate and passes a successful response to onReserveList.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveListRequest

suspend fun CarReserveRecordViewModel.fetchReserveList(licensePlateNumber: String) {
    val request = GetReserveListRequest(licensePlateNumber)
    // Unlike the detail fetch, no failure handler is passed here.
    handleResult(
        getReserveListUseCase(request),
        success = this::onReserveList
    )
}
