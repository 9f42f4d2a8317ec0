/*
 * Publishes the city list with a placeholder prompt entry prepended, so real cities start at index
 * 1.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

import com.miretia.hotaiandroidappsharelib.model.City

internal suspend fun handleCities(
    cities: List<City>,
    model: CarReserveMaintainViewModel
) {
    val list = cities.toMutableList()
    list.add(0, City("請選擇縣市", listOf()))
    model._cityList.value = list
}
