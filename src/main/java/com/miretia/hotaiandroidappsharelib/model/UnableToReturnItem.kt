/*
 * Pairs a BindCar's brand and plate number with an UnableToReturnReason.
 */
package com.miretia.hotaiandroidappsharelib.model

data class UnableToReturnItem(
    override val brand: Brand,
    override val licensePlateNumber: String,
    val reason: UnableToReturnReason,
) : BindCar
