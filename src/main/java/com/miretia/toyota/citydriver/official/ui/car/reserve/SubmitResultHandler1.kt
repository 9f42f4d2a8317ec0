/*
 * Forwards each reservation submission result to the view model's reserve result, wrapping it in a
 * new Event on every invoke call.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

import com.miretia.hotaiandroidappsharelib.model.ReserveRegularMaintenanceResult
import com.miretia.hotaiandroidappsharelib.shared.result.Event

/**
 * 處理送出結果的變化，並在 UI 中反映。
 */
class SubmitResultHandler(
    private val viewModel: CarReserveMaintainViewModel
) {
    operator fun invoke(result: ReserveRegularMaintenanceResult) {
        viewModel._reserveResult.value = Event(result)
    }
}
