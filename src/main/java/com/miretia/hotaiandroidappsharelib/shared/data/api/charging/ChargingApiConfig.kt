/*
 * Carries the debug flag, brand and url for charging API setup.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging

data class ChargingApiConfig(
    val debug: Boolean,
    val brand: String,
    val url: String
)
