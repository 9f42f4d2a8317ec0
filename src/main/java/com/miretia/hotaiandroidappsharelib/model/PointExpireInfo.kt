/*
 * Date and point total due to expire, with optional per-year figures and ExpPoint entries.
 */
package com.miretia.hotaiandroidappsharelib.model

data class PointExpireInfo(
    var date: String,
    var point: Int,
    val dateByYear: String? = null,
    val pointByYear: Int? = null,
    var list: List<ExpPoint> = emptyList()
)
