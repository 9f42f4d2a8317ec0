/*
 * Contract for a bound vehicle, giving its Brand and plate number.
 */
package com.miretia.hotaiandroidappsharelib.model

interface BindCar {
    val brand: Brand
    val licensePlateNumber: String

}
