/*
 * Pairs a CCTVData value with a mutable isNearBy flag that has no default.
 */
package com.miretia.hotaiandroidappsharelib.model

data class RoadItemData(
    val cctvData: CCTVData,
    var isNearBy: Boolean,
)
