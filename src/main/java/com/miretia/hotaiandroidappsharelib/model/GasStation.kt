/*
 * Describes one gas station: its location, contact, brand type, opening status and opening times,
 * and a price for each fuel grade.
 */
package com.miretia.hotaiandroidappsharelib.model

/**
 * The grade prices are nullable, so a grade without a price is null rather than a number; being
 * open 24 hours is kept as a separate flag.
 */
data class GasStation(
    val name: String,
    val address: String,
    val contact: String,
    val lat: Double,
    val lng: Double,
    val type: GasStationType,
    val openStatus: OpenStatus,
    val nextOpenTime: String,
    val fullOpenTime: String,
    val gas92Price: Double?,
    val gas95Price: Double?,
    val gas98Price: Double?,
    val gasDieselPrice: Double?,
    val isOpen24Hours: Boolean
)
