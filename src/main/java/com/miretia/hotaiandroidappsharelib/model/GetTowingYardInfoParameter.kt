/*
 * Holds just a latitude and longitude pair, both required doubles.
 */
package com.miretia.hotaiandroidappsharelib.model

data class GetTowingYardInfoParameter(
    val lat: Double,
    val lng: Double
)
