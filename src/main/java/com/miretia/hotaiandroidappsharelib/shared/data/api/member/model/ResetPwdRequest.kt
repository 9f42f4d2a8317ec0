/*
 * Account password reset request under camelCase keys: it carries the account, an otpId (the field
 * OtpValidationResponse returns) and the new password twice.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

data class ResetPwdRequest(
        @SerializedName("account")
        val account: String,
        @SerializedName("confirmPassword")
        val confirmPassword: String,
        @SerializedName("otpId")
        val otpId: String,
        @SerializedName("password")
        val password: String
)
