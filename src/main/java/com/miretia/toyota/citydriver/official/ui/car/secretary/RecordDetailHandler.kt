/*
 * Splits recommended maintenance content into two view model values: its applicable model value
 * and its periodic parts, each paired with a URL.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.hotaiandroidappsharelib.model.RecommendedMaintenanceContent
import com.miretia.toyota.citydriver.official.getPeriodicPartsUrl
import com.miretia.toyota.citydriver.official.ui.car.reserve.PeriodicPartsItem

internal fun CarReserveRecordViewModel.onRecordDetail(content: RecommendedMaintenanceContent) {
    _recommendedMaintenanceContent.value = content.applicableIndustrialModel
    // Parts are mapped in order, and an empty parts list yields an empty item list.
    _periodicParts.value = content.periodicParts.map {
        PeriodicPartsItem(it, getPeriodicPartsUrl(it))
    }
}
