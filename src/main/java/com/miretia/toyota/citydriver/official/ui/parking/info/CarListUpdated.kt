/*
 * Publishes a non-null car list to _carListResult wrapped in an Event; a null list is dropped and
 * the earlier value stays.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import com.miretia.hotaiandroidappsharelib.model.AutoChargeBindableItem
import com.miretia.hotaiandroidappsharelib.shared.result.Event

fun ViewModelFramework.carListUpdated(carList: List<AutoChargeBindableItem>?) {
    carList?.let {
        _carListResult.value = Event(it)
    }
}
