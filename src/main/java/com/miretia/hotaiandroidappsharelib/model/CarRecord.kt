/*
 * Immutable car record with every field held as text; changeItems defaults to an empty string.
 */
package com.miretia.hotaiandroidappsharelib.model

data class CarRecord(
    val date:String,
    val milage:String,
    val total:String,
    val number:String,
    val customerRequest:String,
    val factoryCode:String,
    val dealerCode:String,
    val changeItems: String = ""
)
