/*
 * Writes recommended maintenance content into the view model the same way
 * RecommendedMaintenanceContentHandler does: the applicable model goes into one state, and the
 * part names, each paired with its getPeriodicPartsUrl link, go into the periodic-parts list.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.hotaiandroidappsharelib.model.RecommendedMaintenanceContent
import com.miretia.toyota.citydriver.official.getPeriodicPartsUrl
import com.miretia.toyota.citydriver.official.ui.car.reserve.PeriodicPartsItem

internal class ReserveRecordDetailContentHandler(
    private val viewModel: CarReserveRecordViewModel
) : suspend (RecommendedMaintenanceContent) -> Unit {
    override suspend operator fun invoke(content: RecommendedMaintenanceContent) {
        viewModel._recommendedMaintenanceContent.value = content.applicableIndustrialModel
        // One item is made per part name, in the order of content.periodicParts, with duplicates
        // kept.
        viewModel._periodicParts.value = content.periodicParts.map { part ->
            PeriodicPartsItem(
                title = part,
                url = getPeriodicPartsUrl(part)
            )
        }
    }
}
