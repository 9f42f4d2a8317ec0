/*
 * Immutable data describing one parking lot for display.
 */
package com.miretia.hotaiandroidappsharelib.model

/**
 * Only openTime, priceInfo and comment are nullable.
 */
data class ParkingInfoDetail(
    val openTime: String?,
    val name: String,
    val address: String,
    val lng: Double,
    val lat: Double,
    val tel: String,
    val price: String,
    val priceInfo: String?,
    val isMiretiaPay: Boolean,
    val openStatus: String,
    val comment: String?
)
