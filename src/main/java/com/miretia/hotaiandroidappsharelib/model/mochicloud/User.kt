/*
 * Describes a user in which every field is non-null, unlike QryCarUserResult, and cities is a
 * single String rather than a City object.
 */
package com.miretia.hotaiandroidappsharelib.model.mochicloud

data class User(
    val id: String,
    val partnerMemberId: String,
    val displayName: String,
    val mobile: String,
    val email: String,
    val enableOnStreetParkingAutoPay: Boolean,
    val enableOnStreetParkingAutoPayUpdatedAt:String,
    val receipt: Receipt,
    val paymentFrozen: Boolean,
    val maxVehicleCount: Int,
    val cities: String,
    val createdAt: String
)
