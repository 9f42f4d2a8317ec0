/*
 * Fills the confirm page state from recommended maintenance content: the applicable model, the
 * opnotype stored as a plain property, and the periodic parts.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve.viewmodel

import com.miretia.hotaiandroidappsharelib.model.RecommendedMaintenanceContent
import com.miretia.toyota.citydriver.official.getPeriodicPartsUrl
import com.miretia.toyota.citydriver.official.ui.car.reserve.PeriodicPartsItem

internal class GetConfirmPageUiData(
    private val model: BaseEditCarReserveMaintainViewModel
) {
    suspend operator fun invoke(content: RecommendedMaintenanceContent) {
        model._recommendedMaintenanceContent.value = content.applicableIndustrialModel
        model.recommendedOpnotype = content.opnotype

        // Each part is paired with the URL that getPeriodicPartsUrl returns for it, keeping input
        // order.
        model._periodicParts.value = content.periodicParts.map {
            PeriodicPartsItem(it, getPeriodicPartsUrl(it))
        }
    }
}
