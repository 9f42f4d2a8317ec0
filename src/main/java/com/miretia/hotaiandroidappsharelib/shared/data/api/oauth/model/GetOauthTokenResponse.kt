/*
 * Gson model of the token exchange result, holding the token type along with the access and
 * refresh tokens.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model

import com.google.gson.annotations.SerializedName

data class GetOauthTokenResponse(
    @SerializedName(value = "tokenType")
    val tokenType: String,
    @SerializedName(value = "accessToken")
    val accessToken: String,
    @SerializedName(value = "refreshToken")
    val refreshToken: String,
)
