/*
 * Maps one parking record from snake_case JSON keys onto Kotlin properties via Gson's
 * SerializedName, nesting the lot's location and hours in ParkingRecordParkinglotDetail.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName

/**
 * Only parkinglot may be null; the date and both amounts arrive as strings for callers to parse.
 */
data class ParkingRecord(
    @SerializedName("id")
    val id: String,
    @SerializedName("parkinglot_name")
    val parkingLotName: String,
    @SerializedName("plate_number")
    val plateNumber: String,
    @SerializedName("parking_date")
    val parkingDate: String,
    @SerializedName("is_authorize")
    val isAuthorize: Boolean,
    @SerializedName("has_credit_card")
    val hasCreditCard: Boolean,
    @SerializedName("payable")
    val payable: Boolean,
    @SerializedName("parkinglot")
    val parkinglot: ParkingRecordParkinglotDetail?,
    @SerializedName("parking_amount")
    val parkingAmount: String,
    @SerializedName("parking_discount")
    val parkingDiscount: String
)
