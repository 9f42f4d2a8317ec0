/*
 * Every field has a default, so SyncBindCar() gives empty strings and enableAutoPay false.
 */
package com.miretia.hotaiandroidappsharelib.model

data class SyncBindCar(
    val userVehicleShipId: String = "",
    val enableAutoPay: Boolean = false,
    val oneId: String = "",
    val account: String = "",
    val licenseNo: String = ""
)
