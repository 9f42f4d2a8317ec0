/*
 * Holds towing yard search criteria: town code, coordinate and keyword, all non-null.
 */
package com.miretia.hotaiandroidappsharelib.model

data class SearchTowingYardParameter(
    val townCode: String,
    val lat: Double,
    val lng: Double,
    val keyword: String
)
