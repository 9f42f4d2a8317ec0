/*
 * Groups the details of a regular maintenance reservation edit into one immutable value, with all
 * seventeen fields required and non-null.
 */
package com.miretia.hotaiandroidappsharelib.model

import java.util.Date

/**
 * As a data class, copy() can change one field, such as appointmentDate, while keeping the rest.
 */
data class EditReserveRegularMaintenanceParameter(
    val licensePlateNumber: String,
    val dealerCode: String,
    val serviceFactoryCode: String,
    val appointmentDate: Date,
    val contactPerson: String,
    val contactNumber: String,
    val availableTime: String,
    val otherOpinions: String,
    val isWaitingAtTheFactory: Boolean,
    val sKey: String,

    val oldDlrcd: String,
    val oldBrnhcd: String,
    val workNo: String,
    val oneId: String,
    val rmFlag: String,
    val fixFlag: String,
    val opnotype: String
)
