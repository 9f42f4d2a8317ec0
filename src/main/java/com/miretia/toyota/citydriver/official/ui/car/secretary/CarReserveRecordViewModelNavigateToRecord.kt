/*
 * Looks up the car, fetches its reservation list, picks the earliest reservation starting at or
 * after today's midnight, loads that record's detail and then navigates to the car's reservation
 * record screen. A failed fetch, a missing list or no qualifying reservation ends the function
 * before either the detail load or navigation.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.GetCarInformationParameter
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveListRequest
import com.miretia.hotaiandroidappsharelib.shared.result.Result
import java.util.Calendar
import java.util.Date
import java.util.Locale

suspend fun CarReserveRecordViewModel.loadLatestReserveAndNavigate(car: Car) {
    val carResult = getCarInformationUseCase(
        GetCarInformationParameter(
            licensePlateNumber = car.licensePlateNumber,
            custId = car.custId
        )
    )

    // Nothing here checks the car lookup outcome before fetching reservations.
    handleResult(
        result = carResult,
        onSuccess = {}
    )

    val reserveResult = getReserveListUseCase(
        GetReserveListRequest(
            carCode = car.licensePlateNumber
        )
    )

    val reserveList = (reserveResult as? Result.Success)
        ?.data
        ?.resultData
        ?.reserve
        ?: return

    // Midnight today: at 15:30, a reservation at 09:00 the same day still counts.
    val today = Calendar.getInstance(Locale.TAIWAN).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    // Earliest reservation that falls on or after the start of today
    val latestReserve = reserveList
        .filter { reserve ->
            val appointmentDate = reserve.toAppointmentDate() ?: return@filter false
            !appointmentDate.before(today)
        }
        .minByOrNull { reserve ->
            reserve.toAppointmentDate() ?: Date(Long.MAX_VALUE)
        }
        ?: return

    loadReserveRecordDetailInternal(
        reserve = latestReserve,
        car = car
    )

    // Runs only after a reservation was chosen and its detail load was called.
    navigateToCarReserveRecord(car)
}
