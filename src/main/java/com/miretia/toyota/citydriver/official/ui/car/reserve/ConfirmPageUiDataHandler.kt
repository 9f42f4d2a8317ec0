/*
 * Moves recommended maintenance content into view model state for the confirmation page, pairing
 * each periodic part with the URL that getPeriodicPartsUrl builds for it.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

import com.miretia.hotaiandroidappsharelib.model.RecommendedMaintenanceContent
import com.miretia.toyota.citydriver.official.getPeriodicPartsUrl

internal suspend fun handleConfirmPageUiData(
    recommendedMaintenanceContent: RecommendedMaintenanceContent,
    model: CarReserveMaintainViewModel
) {
    model._recommendedMaintenanceContent.value = recommendedMaintenanceContent.applicableIndustrialModel

    model._opnotype = recommendedMaintenanceContent.opnotype

    val periodicParts = recommendedMaintenanceContent.periodicParts
    // One item per part, in the same order; an empty parts list publishes an empty list.
    model._periodicParts.value = periodicParts.map {
        PeriodicPartsItem(
            it,
            getPeriodicPartsUrl(it)
        )
    }
}
