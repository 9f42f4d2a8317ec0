/*
 * Publishes the caller's city list to the view model with a prompt entry placed first.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve.viewmodel

import com.miretia.hotaiandroidappsharelib.model.City

internal class GetCities(
    private val model: BaseEditCarReserveMaintainViewModel
) {
    suspend operator fun invoke(list: List<City>) {
        // Copies the input, so the caller's list is left unchanged.
        val cities = list.toMutableList()
        // The prompt sits at index 0 with an empty list.
        cities.add(0, City("請選擇縣市", listOf()))
        model._cityList.value = cities
    }
}
