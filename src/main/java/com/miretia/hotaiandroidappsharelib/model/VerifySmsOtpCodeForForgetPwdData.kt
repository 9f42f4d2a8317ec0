/*
 * Bundles a phone number and an OTP code as one immutable value.
 */
package com.miretia.hotaiandroidappsharelib.model

data class VerifySmsOtpCodeForForgetPwdData(
    val phoneNumber: String,
    val otpCode: String
)
