/*
 * Carries coordinates and optional filters for a gas station search; each filter is nullable and
 * has no default.
 */
package com.miretia.hotaiandroidappsharelib.model

data class SearchGasStationParameter(
    val lat: Double,
    val lng: Double,
    val brandList: Set<GasStationType>?,
    val gasList: Set<GasType>?,
    val isOpening: Boolean?,
    val isOpen24: Boolean?
)
