/*
 * Holds a car's brand and plate, which BindCar requires, plus an account string.
 */
package com.miretia.hotaiandroidappsharelib.model

data class ReturnedItem(
    override val brand: Brand,
    override val licensePlateNumber: String,
    val account: String,
): BindCar
