/*
 * Passes the add-car-user-with-editing result and the android2FACars list straight on to
 * getParkingRecodes on the same view model.
 */
package com.miretia.toyota.citydriver.official.ui.car.add

import com.miretia.hotaiandroidappsharelib.model.AddCarUserWithEditingResult
import com.miretia.hotaiandroidappsharelib.model.Car

internal suspend fun CarAddViewModel.handleAddCarUserWithEditingResult(
    result: AddCarUserWithEditingResult,
    android2FACars: List<Car>,
) {
    getParkingRecodes(result, android2FACars)
}
