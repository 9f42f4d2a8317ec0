/*
 * Rebuilds the displayed car list from parking records. A car is marked deletable only when no
 * parking record carries its plate number.
 */
package com.miretia.toyota.citydriver.official.ui.car.add

import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetParkingRecordsResponse
import com.miretia.toyota.citydriver.official.ui.car.manage.CarItem

internal suspend fun CarAddViewModel.updateParkingCars(getParkingRecordsResponse: GetParkingRecordsResponse, cars: List<Car>) {
    _myCars.value = cars.mapTo(ArrayList(cars.size)) { car ->
        CarItem(
            licenseNumber = car.licensePlateNumber,
            model = car.model,
            showDelete = getParkingRecordsResponse.data.none {
                // Plates must match exactly. A record for ABC-1234 hides delete for that car, and
                // an empty data list leaves delete shown for every car.
                it.plateNumber == car.licensePlateNumber
            }
        )
    }
}
