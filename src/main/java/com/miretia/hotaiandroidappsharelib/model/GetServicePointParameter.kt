/*
 * Service point type and coordinates are required; factory and dealer codes default to null when
 * omitted.
 */
package com.miretia.hotaiandroidappsharelib.model

data class GetServicePointParameter(
    val type: ServicePointType,
    val lat: Double,
    val lng: Double,
    val factoryCode: String? = null,
    val dealerCode: String? = null
)
