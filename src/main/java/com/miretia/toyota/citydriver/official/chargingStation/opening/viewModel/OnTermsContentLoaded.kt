/*
 * Stores the charging-station terms content only when the result says the terms need agreement.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.viewModel

import com.miretia.hotaiandroidappsharelib.model.SyncTermsResult

internal fun ChargingOpeningViewModel.onTermsContentLoaded(result: SyncTermsResult) {
    if (result is SyncTermsResult.NeedAgree)
        chargingTermContent = result.allTerms.chargingStationTerms.third
}
