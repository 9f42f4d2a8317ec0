/*
 * Holds the plate number and ID number strings passed to the IsEdmCanAsk check.
 */
package com.miretia.hotaiandroidappsharelib.model

data class IsEdmCanAskParameters(
    val licensePlateNumber: String,
    val customIdNumber: String
)
