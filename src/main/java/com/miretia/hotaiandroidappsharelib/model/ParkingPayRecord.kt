/*
 * Flat value holder for one parking payment record, keeping amounts, card and times as strings.
 */
package com.miretia.hotaiandroidappsharelib.model

import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetPayRecordResponse

/**
 * Every field is nullable, so callers must handle absent values; on-street bills reuse the API
 * response's nested type.
 */
data class ParkingPayRecord(
    val type: String?,
    val title: String?,
    val payDate: String?,
    val amt: String?,
    val deductionPoint: String?,
    val payAmt: String?,
    val cardNo: String?,
    val incono: String?,
    val plateNumber: String?,
    val parkingCheckedInAt: String?,
    val parkingCheckedOutAt: String?,
    val parkingTime: String?,
    val onStreetParkingBills: List<GetPayRecordResponse.OnStreetParkingBill>?
)
