/*
 * Carries a lot's id, string coordinates and opening hours, decoded by Gson as ParkingRecord's
 * nested parkinglot object.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName

data class ParkingRecordParkinglotDetail(
    @SerializedName("id")
    val id: String,
    @SerializedName("lat")
    val lat: String,
    @SerializedName("lng")
    val lng: String,
    @SerializedName("opening_time")
    val openingTime: PoiOpeningTime
)
