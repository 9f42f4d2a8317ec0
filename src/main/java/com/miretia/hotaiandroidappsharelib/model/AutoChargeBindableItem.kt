/*
 * Implements BindCar, adding selection and binding flags that both start false.
 */
package com.miretia.hotaiandroidappsharelib.model

data class AutoChargeBindableItem(
    override val brand: Brand,
    override val licensePlateNumber: String,
    var isSelected: Boolean = false,
    var isBinded: Boolean = false,
    var account: String?,

    val oneId: String?,
    val userVehicleShipId: String?
) : BindCar
