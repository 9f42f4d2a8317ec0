/*
 * Carries coordinates for a golf course search; city codes and keyword default to empty, so only
 * lat and lng are required.
 */
package com.miretia.hotaiandroidappsharelib.model

data class SearchGolfCourseParameter(
    val cityCodeList: List<String> = emptyList(),
    val keyword: String = "",
    val lat: Double,
    val lng: Double
)
