/*
 * Groups five required, non-null strings (plate, dealer, factory, sKey and workNo) into one
 * immutable value.
 */
package com.miretia.hotaiandroidappsharelib.model

data class GetReserveDetailByWorkNoParameter(
    val licensePlateNumber: String,
    val dealerCode: String,
    val factoryCode: String,
    val sKey: String,
    val workNo: String
)
