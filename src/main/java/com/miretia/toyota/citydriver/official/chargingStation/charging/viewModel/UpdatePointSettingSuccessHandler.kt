/*
 * Receives the point-status update response and ignores it, so a successful point-setting update
 * leaves all state unchanged.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCustPointStatusResponse

class UpdatePointSettingSuccessHandler() {
    suspend operator fun invoke(response: UpdCustPointStatusResponse){
        // Nothing to do on success
    }
}
