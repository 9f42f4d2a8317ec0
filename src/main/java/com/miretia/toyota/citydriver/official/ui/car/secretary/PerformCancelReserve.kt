/*
 * Cancels one reservation and, on success, hands the result to onCancelReserveResult along with
 * the car number.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.hotaiandroidappsharelib.model.CancelReserveParameter

suspend fun CarReserveRecordViewModel.performCancelReserve(
    carNumber: String,
    factoryCode: String,
    dealerCode: String,
    appointmentNumber: String,
    workNumber: String
) {
    // The order here is car, factory, dealer, while the detail fetch uses plate, dealer, factory;
    // match each to its own constructor.
    val parameter = CancelReserveParameter(
        carNumber, factoryCode, dealerCode,
        appointmentNumber, workNumber
    )

    val result = cancelReserveUseCase(parameter)
    // The lambda captures carNumber so that any reload targets the car whose reservation was
    // cancelled.
    handleResult(result, success = { onCancelReserveResult(it, carNumber) })
}
