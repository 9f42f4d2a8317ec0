/*
 * Immutable settings for point API access: a debug flag, url and domain strings, AES parameters,
 * app identity, and two further strings.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point

import com.miretia.hotaiandroidappsharelib.shared.util.AesCryptParameter

class PointApiConfig(
    val debug: Boolean,
    val url: String,
    val aesCryptParameter: AesCryptParameter,
    val appId: String,
    val platform: String,
    val appVersion: String,
    val apiDomain: String,
    val queryPoint: String,
    val assignPoint: String
)
