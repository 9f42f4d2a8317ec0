/*
 * Fixed set of parking categories; declaration order sets each constant's ordinal.
 */
package com.miretia.hotaiandroidappsharelib.model

enum class ParkingType {
    DUDU,
    TW_PARKING,
    YOUPARKING,
    INAN_PARKING,
    TPS24,
    PARK24,
    IRENT_CAR,
    PARK_IN_SYS,
    PUBLIC,
    USING_MIRETIA_PAY
}
