package com.miretia.toyota.citydriver.official.ui.parking.info

import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetLicensePlatesResponse

/** Updates the license-plate list from a server response. */
internal fun ViewModelFramework.updateLicensePlates(response: GetLicensePlatesResponse) {
    // Replaces the whole list; plates from earlier responses are not kept.
    _licensePlates = response.data
}
