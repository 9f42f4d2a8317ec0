/*
 * Token reply mapped from snake_case JSON keys, giving the access token and refresh token together
 * with their token type.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse (

    @SerializedName("access_token")
    val accessToken : String,
    @SerializedName("refresh_token")
    val refreshToken : String,
    @SerializedName("token_type")
    val tokenType : String
)
