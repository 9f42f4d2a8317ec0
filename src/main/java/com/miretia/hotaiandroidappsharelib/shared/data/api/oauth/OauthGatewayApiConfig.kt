/*
 * Groups the gateway settings: debug flag, URL, app ID, API and app versions, and AES parameters.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth

import com.miretia.hotaiandroidappsharelib.shared.util.AesCryptParameter

class OauthGatewayApiConfig(
    val debug: Boolean,
    val url: String,
    val appId: String,
    val apiVersion: String,
    val appVersion: String,
    val aesCryptParameter: AesCryptParameter
)
