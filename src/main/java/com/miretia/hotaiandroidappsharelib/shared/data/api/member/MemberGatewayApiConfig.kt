/*
 * Immutable settings bundle for the member gateway: debug flag, base url, version strings, app id
 * and AES parameters.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member

import com.miretia.hotaiandroidappsharelib.shared.util.AesCryptParameter

data class MemberGatewayApiConfig(
    val debug: Boolean,
    val url: String,
    val apiVersion: String,
    val aesCryptParameter: AesCryptParameter,
    val appId: String,
    val appVersion: String,
)
