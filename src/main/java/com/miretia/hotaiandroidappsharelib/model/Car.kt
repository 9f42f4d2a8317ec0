/*
 * Describes one car by brand, fran, plate number, model, custId and VIN; it is Java Serializable,
 * and both engine fields default to empty.
 */
package com.miretia.hotaiandroidappsharelib.model

import java.io.Serializable

data class Car(val brand: Brand,
               val fran: String,
               val licensePlateNumber: String,
               val model: String,
               val custId: String,
               val vin: String,
               val engMode: String = "",
               val engModeNm: String = "",
               val iovFlag: String) : Serializable
