/*
 * Carries coordinates, name and address filters and a boolean flag for a parking lot search; none
 * has a default.
 */
package com.miretia.hotaiandroidappsharelib.model

data class SearchParkingLotsParameter(
    val lat: Double,
    val lng: Double,
    val nameFilter: List<String>,
    val addressFilter: String,
    val isMiretiaPay: Boolean
)
