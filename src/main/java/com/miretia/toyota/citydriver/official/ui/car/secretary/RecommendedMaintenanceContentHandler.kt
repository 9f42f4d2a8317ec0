/*
 * Success callback for recommended maintenance content: it stores the applicable model in the view
 * model and turns each periodic part name into a PeriodicPartsItem whose url comes from
 * getPeriodicPartsUrl.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.hotaiandroidappsharelib.model.RecommendedMaintenanceContent
import com.miretia.toyota.citydriver.official.getPeriodicPartsUrl
import com.miretia.toyota.citydriver.official.ui.car.reserve.PeriodicPartsItem

internal class RecommendedMaintenanceContentHandler(
    private val viewModel: CarReserveRecordViewModel
) : suspend (RecommendedMaintenanceContent) -> Unit {
    override suspend operator fun invoke(content: RecommendedMaintenanceContent) {
        viewModel._recommendedMaintenanceContent.value = content.applicableIndustrialModel
        // The whole list is replaced rather than appended to, so an empty parts list leaves an
        // empty list.
        viewModel._periodicParts.value = content.periodicParts.map { part ->
            PeriodicPartsItem(
                title = part,
                url = getPeriodicPartsUrl(part)
            )
        }
    }
}
