/*
 * Pairs a license plate number with a customIdNumber for a car information request.
 */
package com.miretia.hotaiandroidappsharelib.model

data class GetCarInformationParameter(
    val licensePlateNumber: String,
    val customIdNumber: String
)
