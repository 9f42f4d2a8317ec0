/*
 * Records the charging terms version, then submits the opening request with the given argument.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.viewModel

import com.miretia.hotaiandroidappsharelib.model.SyncTermsResult
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.chargingStation.opening.view.ChargingOpeningConfirmArgument

internal suspend fun ChargingOpeningViewModel.onTermsVersionLoaded(
    result: SyncTermsResult,
    argument: ChargingOpeningConfirmArgument?
) {
    // NeedAgree takes the version from the fetched terms, while NoNeedAgree falls back to the
    // version kept in shared preferences.
    chargingTermVersion = when (result) {
        is SyncTermsResult.NeedAgree ->
            result.allTerms.chargingStationTerms.first
        SyncTermsResult.NoNeedAgree ->
            ApiSharedPreferenceStore.getInstance().chargingStationTermsVersion
    }

    submitChargingOpening(argument)
}
