/*
 * Carries coordinates and a keyword for a police station search; all three must be given.
 */
package com.miretia.hotaiandroidappsharelib.model

data class SearchPoliceStationParameter(
    val lat: Double,
    val lng: Double,
    val keyword: String
)
