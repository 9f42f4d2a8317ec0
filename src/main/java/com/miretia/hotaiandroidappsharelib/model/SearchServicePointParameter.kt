/*
 * Holds service point search criteria: a type, a coordinate, nullable text filters, and four
 * feature flags that default to null.
 */
package com.miretia.hotaiandroidappsharelib.model

data class SearchServicePointParameter(
    val type: ServicePointType,
    val lat: Double,
    val lng: Double,
    val keyword: String?,
    val city: String?,
    val town: String?,
    val supportAed: Boolean? = null,
    val supportEarly: Boolean? = null,
    val supportNight: Boolean? = null,
    val supportSheet: Boolean? = null
)
