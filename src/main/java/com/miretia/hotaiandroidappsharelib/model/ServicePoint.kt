/*
 * Carries one service point's details; being Serializable lets instances go through Java
 * serialization.
 */
package com.miretia.hotaiandroidappsharelib.model

import java.io.Serializable

/**
 * factoryDist and isBpEva are mutable constructor properties, so changing either after
 * construction also changes equals and hashCode results.
 */
data class ServicePoint(
    val name: String,
    val address: String,
    val contact: String,
    val lat: Double,
    val lng: Double,
    val type: ServicePointType,
    val isOpen: Boolean,
    val openTime: String,
    val serviceDepiction: String? = "",
    val hasAed: Boolean,
    val hasEarlyRepair: Boolean,
    val hasNightRepair: Boolean,
    val hasSheetMetal: Boolean,
    val specialCar: Boolean,
    val businessHours: List<String>,
    val factoryCode: String,
    var factoryDist: String = "0",
    val dealerCode: String,
    var isBpEva: Boolean = false
): Serializable
