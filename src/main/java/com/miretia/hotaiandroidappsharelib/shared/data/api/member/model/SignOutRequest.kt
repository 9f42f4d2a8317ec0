/*
 * Gson sign-out body that sends the refresh token under "refresh_token".
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

data class SignOutRequest(
    @SerializedName("refresh_token")
    val refreshToken: String,
)
