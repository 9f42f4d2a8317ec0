/*
 * Picks the reserved factory from the fetched service points, mapped against a fixed position, and
 * copies its data into the map items.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve.viewmodel

import com.google.android.gms.maps.model.LatLng
import com.miretia.hotaiandroidappsharelib.model.ServicePoint
import com.miretia.toyota.citydriver.official.ui.service.point.mapToItem

internal class GetReserveServiceItem(
    private val model: BaseEditCarReserveMaintainViewModel,
    private val position: LatLng
) {
    suspend operator fun invoke(list: List<ServicePoint>) {
        if (list.isNotEmpty()) {
            // Only the first mapped item is kept.
            model._reserveFactoryLiveData.value = list.mapToItem(position).first()
            model._mapItemLiveData.value =
                model._reserveFactoryLiveData.value?.data?.let { mutableListOf(it) } ?: mutableListOf()
        } else {
            // Empty input clears the factory; map items stay unchanged.
            model._reserveFactoryLiveData.value = null
        }
    }
}
