/*
 * Payment password reset request, serialised under PascalCase keys; it carries an OTP access code
 * plus the new password entered twice.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

data class PaymentResetPwdRequest(
        @SerializedName("OTPAccessCode")
        val otpAccessCode: String,
        @SerializedName("Password")
        val password: String,
        @SerializedName("ConfirmPassword")
        val confirmPassword: String
)
