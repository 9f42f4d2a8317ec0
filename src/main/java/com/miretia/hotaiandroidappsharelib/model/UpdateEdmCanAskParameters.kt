/*
 * Data class pairing plate and ID numbers with a boolean result flag.
 */
package com.miretia.hotaiandroidappsharelib.model

data class UpdateEdmCanAskParameters(
    val licensePlateNumber: String,
    val customIdNumber: String,
    val result: Boolean,
)
