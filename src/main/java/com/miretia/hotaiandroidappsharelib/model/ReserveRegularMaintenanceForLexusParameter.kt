/*
 * Holds the inputs for one regular-maintenance booking as an immutable value: the vehicle, dealer,
 * service site, date, contact details and three service option flags.
 */
package com.miretia.hotaiandroidappsharelib.model

import java.util.Date

/**
 * pickupAndDeliveryAddress defaults to null, so callers may leave it out; nothing here ties it to
 * isReservePickupAndDeliveryService.
 */
data class ReserveRegularMaintenanceForLexusParameter(
    val licensePlateNumber: String,
    val dealerCode: String,
    val serviceFactoryCode: String,
    val appointmentDate: Date,
    val contactPerson: String,
    val contactNumber: String,
    val availableTime: String,
    val otherOpinions: String,
    val isWaitingAtTheFactory: Boolean,
    val isReserveDoubleFastService: Boolean,
    val isReservePickupAndDeliveryService: Boolean,
    val pickupAndDeliveryAddress: String? = null
)
