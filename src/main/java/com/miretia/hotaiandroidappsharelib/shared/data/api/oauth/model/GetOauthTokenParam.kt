/*
 * Plain holder of the values needed to trade an authorization code for tokens.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model

data class GetOauthTokenParam(
    val clientId: String,
    val codeVerifier: String,
    val code: String,
    val memberSeq: String,
    val redirectUri: String,
)
