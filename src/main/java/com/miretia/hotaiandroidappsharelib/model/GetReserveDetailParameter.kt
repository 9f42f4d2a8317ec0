/*
 * Wraps only a license plate number; no other field is carried.
 */
package com.miretia.hotaiandroidappsharelib.model

data class GetReserveDetailParameter(
    val licensePlateNumber: String
)
