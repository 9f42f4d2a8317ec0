/*
 * Holds a lot's opening hours, decoded by Gson within ParkingRecordParkinglotDetail.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName

/**
 * Only allDayOpen is typed; status, period and each detail line are plain strings.
 */
data class PoiOpeningTime(
    @SerializedName("status")
    val status: String,
    @SerializedName("period")
    val period: String,
    @SerializedName("all_day_open")
    val allDayOpen: Boolean,
    @SerializedName("detail")
    val detail: List<String>
)
