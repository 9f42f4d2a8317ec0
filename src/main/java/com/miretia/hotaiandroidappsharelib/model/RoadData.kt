/*
 * Holds a road's name, ids and type, with a mutable isSelected flag that starts false and counts
 * in equals and hashCode.
 */
package com.miretia.hotaiandroidappsharelib.model

data class RoadData(
    val name: String,
    val id: String,
    val roadId: String,
    val type: String,
    var isSelected: Boolean = false,
)
