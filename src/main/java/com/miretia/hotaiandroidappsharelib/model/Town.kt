package com.miretia.hotaiandroidappsharelib.model

/**
 * A district of a city in the service-point and factory search, with its postal code.
 */
data class Town(
    val name: String,
    val zip: String
)
