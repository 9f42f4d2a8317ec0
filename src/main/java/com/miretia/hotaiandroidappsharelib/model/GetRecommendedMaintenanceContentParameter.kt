/*
 * Holds inputs for a recommended-maintenance request; the String-to-String mapper falls back to
 * toyotaMapper when a caller omits it.
 */
package com.miretia.hotaiandroidappsharelib.model

import java.util.Date

data class GetRecommendedMaintenanceContentParameter(
    val dealerCode: String,
    val factoryCode: String,
    val licensePlateNumber: String,
    val appointmentDate: Date,
    val applicableIndustrialModelMapper: (String) -> String = toyotaMapper
)
