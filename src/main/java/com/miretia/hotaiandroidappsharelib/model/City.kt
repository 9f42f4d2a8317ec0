/*
 * Pairs a city name with its list of Town entries.
 */
package com.miretia.hotaiandroidappsharelib.model

data class City (
    val name : String,
    val town : List<Town>
)
