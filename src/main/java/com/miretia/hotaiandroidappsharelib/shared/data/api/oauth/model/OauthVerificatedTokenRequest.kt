/*
 * Request wrapping a single access token sent for verification.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model

data class OauthVerificatedTokenRequest(
    val accessToken : String
)
