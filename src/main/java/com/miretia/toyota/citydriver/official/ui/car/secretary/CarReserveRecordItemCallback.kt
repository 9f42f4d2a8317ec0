/*
 * Receives a tapped reservation row together with the row's adapter position.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

interface CarReserveRecordItemCallback {
    fun onClick(item: CarReserveRecordItem, position: Int)
}
