/*
 * Gson model of a token response that maps snake_case JSON keys to camelCase properties.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * createdAt and expiresIn are kept as the raw Int values received, and no expiry time is computed
 * from them here.
 */
data class GetTokenResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("created_at")
    val createdAt: Int,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("token_type")
    val tokenType: String
)
