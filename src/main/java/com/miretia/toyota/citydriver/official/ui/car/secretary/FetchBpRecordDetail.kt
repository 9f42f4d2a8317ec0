/*
 * Requests the BP reserve detail for one record and routes the outcome through handleResult:
 * success goes to onBpReserveDetail, which stores it, and failure goes to
 * onGetBpReserveDetailError, which logs it.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.hotaiandroidappsharelib.model.GetBPReserveDetailParameter

suspend fun CarReserveRecordViewModel.fetchBpRecordDetail(
    licensePlateNumber: String,
    dealerCode: String,
    factoryCode: String,
    bpEvaNo: String
) {
    // The arguments are positional, so their order must match the parameter class's constructor.
    val parameter = GetBPReserveDetailParameter(
        licensePlateNumber, dealerCode, factoryCode,
        bpEvaNo
    )
    handleResult(
        getBPReserveDetailUseCase(parameter),
        failure = ::onGetBpReserveDetailError,
        success = this::onBpReserveDetail
    )
}
