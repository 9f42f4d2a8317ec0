/*
 * Sorts the response's cars into unavailable and available lists and posts both. A status other
 * than 0 or 4 marks a car unavailable; the remaining plates are added once each as available, and
 * only the first one is checked.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetAutoChargeInfoV2Response
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.AvailableCar
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.NotAvailableCar

internal fun ChargingOpeningViewModel.onAutoChargeInfoLoaded(response: GetAutoChargeInfoV2Response) {

    val availableCarList = arrayListOf<AvailableCar>()
    val notAvailableCarList = arrayListOf<NotAvailableCar>()

    // This pass runs first so the next pass can skip any plate already marked unavailable, even on
    // a record with status 0 or 4.
    response.data.carNumbers.forEach {
        when (it.autoChargeStatus) {
            0, 4 -> { /* statuses 0 and 4 are not treated as unavailable */
            }
            else -> notAvailableCarList.add(NotAvailableCar(it.carNo, it.accountId))
        }
    }

    // Example: plates A, A and B, all with status 0, give A checked and B unchecked.
    response.data.carNumbers.forEach { carInfo ->
        //只要有一筆資料、和NotAvailableCarList一筆資料一樣 就會過濾掉
        if (notAvailableCarList.any { notAvailableCar -> carInfo.carNo == notAvailableCar.carPlate }) return@forEach
        //只要有一筆資料、和availableCarList一筆資料一樣 就會過濾掉
        if (availableCarList.any { it == AvailableCar(carInfo.carNo, isChecked = true) || it == AvailableCar(carInfo.carNo, isChecked = false) }) return@forEach
        //加入的車(選擇的車)
        availableCarList.add(AvailableCar(carInfo.carNo, isChecked = availableCarList.size <= 0))
    }

    _availableAutoChargeList.postValue(availableCarList)
    _notAvailableAutoChargeList.postValue(notAvailableCarList)
}
