/*
 * Parking-lot record with location, pricing, opening status and lot counts.
 */
package com.miretia.hotaiandroidappsharelib.model

/**
 * Only availableLots, totalLots and fullBusinessHours may be null; openStatus is a plain String.
 */
data class ParkingInfo(
    val name: String,
    val address: String,
    val contact: String,
    val lng: Double,
    val lat: Double,
    val comment: String,
    val building: String,
    val price: Int,
    val priceInfo: String,
    val isMiretiaPay: Boolean,
    val openStatus: String,
    val openStatusName: String,
    val availableLots: Int?,
    val totalLots: Int?,
    val priceInfoArray: List<String>,
    val currentBusinessHours: String,
    val fullBusinessHours: String?
)
