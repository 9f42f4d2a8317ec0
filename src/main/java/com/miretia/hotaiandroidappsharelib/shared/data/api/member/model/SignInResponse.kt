/*
 * Gson reply to sign-in. The JSON keys mix snake_case token names with camelCase flags, so each
 * SerializedName must match the server's key exactly.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

data class SignInResponse(
    @SerializedName("access_token")
    val accessToken: String,

    @SerializedName("isCheckEmail")
    val isCheckEmail: Boolean,

    @SerializedName("memberState")
    val memberState: String,

    @SerializedName("refresh_token")
    val refreshToken: String,

    @SerializedName("token_type")
    val tokenType: String,
)
