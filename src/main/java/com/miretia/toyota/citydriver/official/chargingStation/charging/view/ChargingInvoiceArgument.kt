/*
 * Wraps one customer data string in a Parcelable and packs itself into a Bundle under a fixed key.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.view

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChargingInvoiceArgument(
    val customerDataStr: String
) : Parcelable {

    companion object {
        const val BUNDLE_KEY = "CHARGING_INVOICE_BUNDLE_KEY"
    }

    fun toBundle(): Bundle = Bundle().apply {
        // The labelled this is the argument, not the Bundle receiver of apply; reading it back
        // needs the same BUNDLE_KEY.
        putParcelable(BUNDLE_KEY, this@ChargingInvoiceArgument)
    }
}
