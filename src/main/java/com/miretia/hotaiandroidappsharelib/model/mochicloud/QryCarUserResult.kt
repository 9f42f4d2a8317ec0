/*
 * Carries a queried car user's fields; nearly all are nullable so missing values stay null, and
 * only cities and receipt must be supplied.
 */
package com.miretia.hotaiandroidappsharelib.model.mochicloud

import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.BaseAddCarUserResponse

/**
 * A plain class, not a data class, so it gets no generated equals, hashCode, copy or component
 * functions.
 */
class QryCarUserResult(
    val id: String?,
    val partnerMemberId: String?,
    val displayName: String?,
    val email: String?,
    val mobile: String?,
    val createdAt: String?,
    val agreeTermsOfParkinglotService: String?,
    val enableOnStreetParkingAutoPayUpdatedAt: String?,
    val taipeiCity: String?,
    val maxVehicleCount: Int?,
    val enableOnStreetParkingAutoPay: Boolean?,
    val paymentFrozen: Boolean?,
    val cities: BaseAddCarUserResponse.QryCarUserResponse.City,
    val receipt: Receipt
)
