/*
 * Gson request body for the token exchange, pairing the authorization code with its PKCE code
 * verifier and the member sequence.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model

import com.google.gson.annotations.SerializedName

/**
 * grantType and redirectUri have defaults, so callers may leave them out and get the fixed app
 * redirect scheme.
 */
data class GetOauthTokenRequest(
    @SerializedName("grantType")
    val grantType: String = "authorization_code",
    @SerializedName("clientId")
    val clientId: String,
    @SerializedName("codeVerifier")
    val codeVerifier: String,
    @SerializedName("redirectUri")
    val redirectUri: String = "mytoyotaappuat://login/success",
    @SerializedName("code")
    val code: String,
    @SerializedName("memberSeq")
    val memberSeq: String,
)
