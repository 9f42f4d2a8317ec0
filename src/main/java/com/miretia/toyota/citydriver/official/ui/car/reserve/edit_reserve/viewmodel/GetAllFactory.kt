/*
 * Stores the given service point list as the view model's full factory list, replacing any earlier
 * value.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve.viewmodel

import com.miretia.hotaiandroidappsharelib.model.ServicePoint

internal class GetAllFactory(
    private val model: BaseEditCarReserveMaintainViewModel
) {
    suspend operator fun invoke(list: List<ServicePoint>) {
        model._allFactory.value = list
    }
}
