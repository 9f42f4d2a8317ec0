package com.miretia.hotaiandroidappsharelib.model

/**
 * A district of the place search's admin-area list, by code and name.
 */
data class TownKw(
    val townCode: String,
    val townName: String
)
