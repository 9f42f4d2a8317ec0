/*
 * Holds the inputs for one regular-maintenance booking as an immutable value: the same vehicle,
 * dealer, date and contact fields, plus the string fields rmFlag, fixFlag and opnotype.
 */
package com.miretia.hotaiandroidappsharelib.model

import java.util.Date

/**
 * The last four fields default to null, so callers pass only those they have; equals and copy()
 * still cover every field.
 */
data class ReserveRegularMaintenanceI03Parameter(
    val licensePlateNumber: String,
    val dealerCode: String,
    val serviceFactoryCode: String,
    val appointmentDate: Date,
    val contactPerson: String,
    val contactNumber: String,
    val availableTime: String,
    val otherOpinions: String,
    val isWaitingAtTheFactory: Boolean,
    val rmFlag: String,
    val fixFlag: String,
    val opnotype: String,
    val insur: String? = null,
    val insurcd: String? = null,
    val insurno: String? = null,
    val help: String? = null
)
