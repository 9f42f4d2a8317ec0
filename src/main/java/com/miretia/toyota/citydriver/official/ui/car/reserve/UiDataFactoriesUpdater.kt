/*
 * Stores a non-empty list of service points as the view model's unfiltered factories, then
 * refilters them with the current BP flag; empty lists are ignored.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

import com.miretia.hotaiandroidappsharelib.model.ServicePoint

/**
 * 處理 UI Data Factories 的狀態更新關係
 */
class UiDataFactoriesUpdater(
    private val viewModel: CarReserveMaintainViewModel
) {
    operator fun invoke(servicePoints: List<ServicePoint>) {
        if (servicePoints.isNotEmpty()) {
            viewModel.unFilteredFactories = servicePoints
            viewModel.filterFactories(viewModel.isFromBP)
        }
    }
}
