/*
 * Wraps a scanned connector-info string as a Parcelable that packs itself into a Bundle.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.view

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EVConnectorInfoArgument(
    val eVConnectorInfoFromScanStr: String
) : Parcelable {

    companion object {
        const val BUNDLE_KEY = "EV_CONNECTOR_INFO_BUNDLE_KEY"
    }

    /**
     * Readers must fetch the value with BUNDLE_KEY as this class type.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable(BUNDLE_KEY, this@EVConnectorInfoArgument)
    }
}
