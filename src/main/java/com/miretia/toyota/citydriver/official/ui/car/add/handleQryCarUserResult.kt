/*
 * Decides what to do after querying a car's user. With a result, it logs an analytics event and
 * hands off to addCarUserWithEditing. Without one, it fills the car list from cars.
 */
package com.miretia.toyota.citydriver.official.ui.car.add

import android.os.Bundle

import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.mochicloud.QryCarUserResult
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.ui.car.manage.CarItem

internal suspend fun CarAddViewModel.handleQryCarUserResult(
    result: QryCarUserResult?,
    android2FACars: List<Car>,
    cars: List<Car>,
) {
    if (result != null) {
        val pref = ApiSharedPreferenceStore.getInstance()
        val bundle = Bundle()
        bundle.putString("position", "CarManager")
        // The event is logged with position CarManager before the add call, so it is recorded even
        // if that call throws.
        MainApplication.sendFirbaseAnalyticsEventLog("AddCarUserWithEdting", bundle)
        addCarUserWithEditing(result, pref, android2FACars)
    } else {
        // With a null result, each car becomes an item holding only its plate and model, and the
        // whole list is replaced at once.
        _myCars.value = cars.mapTo(ArrayList(cars.size)) { car ->
            CarItem(
                licenseNumber = car.licensePlateNumber,
                model = car.model,
            )
        }
    }
}
