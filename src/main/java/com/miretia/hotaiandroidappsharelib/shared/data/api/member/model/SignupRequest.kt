/*
 * Gson sign-up body. Here otpId is required, unlike the optional otpId in SendSmsOtpRequest, and
 * confirmPassword is sent alongside password.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

data class SignupRequest(
    @SerializedName("account")
    val account: String,

    @SerializedName("confirmPassword")
    val confirmPassword: String,

    @SerializedName("otpId")
    val otpId: String,

    @SerializedName("password")
    val password: String,
)
