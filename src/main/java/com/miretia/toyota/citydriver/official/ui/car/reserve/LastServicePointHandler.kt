/*
 * Publishes the last-used service point, converted relative to the user's position, or fires a
 * failure event when the lookup returns nothing.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

import com.google.android.gms.maps.model.LatLng
import com.miretia.hotaiandroidappsharelib.model.ServicePoint
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.ui.service.point.mapToItem

internal suspend fun handleLastServicePoint(
    servicePoints: List<ServicePoint>,
    myPosition: LatLng,
    model: CarReserveMaintainViewModel
) {
    if (servicePoints.isNotEmpty()) {
        // Only the first converted entry is kept, and both fields get that same item.
        val items = servicePoints.mapToItem(myPosition).first() // 取第一筆
        model.rawLastFactory = items
        model._lastFactory.value = items
    } else {
        model._getLastFactoryFailEvent.value = Event(Unit)
    }
}
