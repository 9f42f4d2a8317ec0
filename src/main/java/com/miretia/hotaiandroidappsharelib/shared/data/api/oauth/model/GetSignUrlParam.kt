/*
 * Inputs for requesting a sign-in URL: client, PKCE code challenge and method, redirect, device.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model

data class GetSignUrlParam(
    val clientId: String,
    val codeChallenge: String,
    val codeChallengeMethod: String,
    val redirectUri: String,
    val device: Device,
)
