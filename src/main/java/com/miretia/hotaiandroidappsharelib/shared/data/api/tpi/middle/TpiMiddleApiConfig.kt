/*
 * Holds brand and app headers, both base URLs, and the logging switch.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle

data class TpiMiddleApiConfig(
    val debug: Boolean,
    val brand: String,
    val brandInt: Int,
    val appId: String,
    val url: String,
    val chargeUrl: String,
)
