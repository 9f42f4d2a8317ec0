/*
 * Publishes a reserve-list response to the view model; fetchReserveList passes the response in on
 * success.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.BaseCarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveListResponse

internal fun CarReserveRecordViewModel.onReserveList(response: BaseCarApiGeneralResponse<GetReserveListResponse>) {
    // Only ResultData is kept, and the rest of the response wrapper is dropped.
    _reserveList.value = response.ResultData
}
