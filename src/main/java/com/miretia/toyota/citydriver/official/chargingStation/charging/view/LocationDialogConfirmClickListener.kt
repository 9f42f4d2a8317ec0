/*
 * Callback that receives the scanned connector info when a location dialog's confirm action fires.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.view

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.EVConnectorInfoFromScan

interface LocationDialogConfirmClickListener {
    fun onConfirmClick(evConnectorInfo: EVConnectorInfoFromScan)
}
