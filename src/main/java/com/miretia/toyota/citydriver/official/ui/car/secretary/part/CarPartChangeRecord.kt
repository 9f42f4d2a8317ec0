/*
 * Bundles seven car part change entries as Strings, with data-class equality and copy.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.part

data class CarPartChangeRecord(
    val acFilter: String,
    val airFilter: String,
    val battery: String,
    val tire: String,
    val brakeFluid: String,
    val fuelCore: String,
    val sparkPlug: String
)
