/*
 * Holds one car's plate and an optional phone, which defaults to empty.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.adapter

data class NotAvailableCar(
    val carPlate: String,
    val phone: String? = ""
)
