/*
 * Immutable towing-yard record: contact strings, longitude/latitude doubles, and city and town
 * names.
 */
package com.miretia.hotaiandroidappsharelib.model

data class TowingYardInfo(
    val name: String,
    val address: String,
    val tel: String,
    val website: String,
    val longitude: Double,
    val latitude: Double,
    val cityName: String,
    val townName: String,
)
