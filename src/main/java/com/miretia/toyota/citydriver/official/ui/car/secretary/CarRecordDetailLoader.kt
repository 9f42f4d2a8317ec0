/*
 * Binds a car to the view model's getRecordDetail, giving a suspend call that returns a possibly
 * null Date.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.hotaiandroidappsharelib.model.Car
import java.util.Date

internal class CarRecordDetailLoader(
    private val viewModel: CarReserveRecordViewModel,
    private val car: Car
) {
    suspend operator fun invoke(): Date? = viewModel.getRecordDetail(car)
}
