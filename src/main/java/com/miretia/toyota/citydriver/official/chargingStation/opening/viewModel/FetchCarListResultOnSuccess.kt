/*
 * Splits the bind status response into cars the member can select and cars that cannot be bound,
 * then posts both lists. Each available car takes its engMode from the car in _carList with the
 * same plate.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetBindCarsStatusV2Response
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.AvailableCar
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.NotAvailableCar

class FetchCarListResultOnSuccess(
    private val viewModel: ChargingOpeningViewModel
) :
    suspend (GetBindCarsStatusV2Response) -> Unit {
    override suspend operator fun invoke(response: GetBindCarsStatusV2Response) {
        val availableCarList = arrayListOf<AvailableCar>()
        val notAvailableCarList = arrayListOf<NotAvailableCar>()

        response.data.carNumbers.forEach {
            if (it.memberHasBound) {
                // The car is already bound to this member, so it is shown pre-checked. engMode
                // falls back to an empty string when _carList is unset or has no car with this
                // plate.
                availableCarList.add(
                    AvailableCar(
                        carPlate = it.carNo,
                        isChecked = true,
                        engMode = viewModel._carList.value?.firstOrNull { car -> car.licensePlateNumber == it.carNo }?.engMode
                            ?: ""
                    )
                )
            } else {
                // A car already bound by 5 or more members can't be bound again
                if (it.boundMemberCount >= 5) {
                    notAvailableCarList.add(
                        NotAvailableCar(
                            carPlate = it.carNo
                        )
                    )
                } else {
                    // A car with fewer than five bound members stays selectable but unchecked: a
                    // count of 4 lands here, while a count of 5 goes to the unavailable list.
                    availableCarList.add(
                        AvailableCar(
                            carPlate = it.carNo,
                            engMode = viewModel._carList.value?.firstOrNull { car -> car.licensePlateNumber == it.carNo }?.engMode
                                ?: ""
                        )
                    )
                }
            }
        }

        // Both lists are rebuilt from scratch for each response, replacing what was posted before.
        viewModel._availableCarList.postValue(availableCarList)
        viewModel._notAvailableCarList.postValue(notAvailableCarList)
    }
}
