/*
 * Car level with its start and end dates, kept as strings.
 */
package com.miretia.hotaiandroidappsharelib.model

data class QueryCarLevelForRegularMaintenanceResult(
    val carLevel: String,
    val startDateString: String,
    val endDateString: String
)
