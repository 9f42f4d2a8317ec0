/*
 * Publishes the given cars to the car-list observers through postValue.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.viewModel

import com.miretia.hotaiandroidappsharelib.model.Car

internal suspend fun ChargingStationViewModel.postCarList(cars: List<Car>) {
    _carList.postValue(cars)
}
