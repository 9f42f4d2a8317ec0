/*
 * Provides one fixed ServicePoint sample, built once when FakeData is first accessed. It has zero
 * coordinates, empty hours and product text, no discounts and every boolean flag set true.
 */
package com.miretia.hotaiandroidappsharelib.model

object FakeData {

    val servicePoint = ServicePoint(
        name = "測試-三多服務廠",
        address = "範例市示範區測試路1號",
        phone = "09-123456789",
        lat = 0.0,
        lng = 0.0,
        type = ServicePointType.OTHER,
        workday = true,
        hours = "",
        productData = "",
        isOilChange = true,
        isRoadServiceStation = true,
        isAgent = true,
        isWashCar = true,
        isAddEnergy = true,
        disCounts = emptyList(),
        expressCode = "12",
        address_encoded = "",
        factory = "C"
    )
}
