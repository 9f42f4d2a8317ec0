/*
 * Converts searched service points into items using myPosition and publishes them to the view
 * model, or signals that there were no results.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

import com.google.android.gms.maps.model.LatLng
import com.miretia.hotaiandroidappsharelib.model.ServicePoint
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.ui.service.point.mapToItem

/**
 * 處理搜尋回傳的工廠資訊，並將結果分發到對應的狀態中。
 */
class SearchFactoryResultHandler(
    private val myPosition: LatLng,
    private val viewModel: CarReserveMaintainViewModel
) {
    operator fun invoke(servicePoints: List<ServicePoint>) {
        // In BP mode only points with isBpEva remain, otherwise every point passes.
        val filteredItems = servicePoints.filter { if (viewModel.isFromBP) it.isBpEva else true }
        val items = filteredItems.mapToItem(myPosition)
        when {
            // Empty results fire a new event and keep earlier search results unchanged.
            items.isEmpty() -> viewModel._noSearchResultEvent.value = Event(Unit)
            else -> viewModel._searchResults.value = items
        }
    }
}
