/*
 * Gson sign-in body sending account and password under those same JSON keys.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

data class SigninRequest(
    @SerializedName("account")
    val account: String,
    @SerializedName("password")
    val password: String,
)
