/*
 * Gson body of a token refresh, carrying the current token pair plus the device under camel-case
 * keys.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model

import com.google.gson.annotations.SerializedName

data class OauthRefreshTokenRequest(
    @SerializedName("accessToken")
    val accessToken: String,

    @SerializedName("refreshToken")
    val refreshToken: String,

    @SerializedName("device")
    val device: Device,
)
