/*
 * Plate number and customer ID used to query a car's level.
 */
package com.miretia.hotaiandroidappsharelib.model

data class QueryCarLevelParameters(
    val licensePlateNumber: String,
    val customIdNumber: String
)
