/*
 * Data class pairing an account string with its OTP code.
 */
package com.miretia.hotaiandroidappsharelib.model

data class UpdateMemberAccountParameters(
    val account: String,
    val otpCode: String,
)
