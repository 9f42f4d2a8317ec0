/*
 * Groups a phone number, the password entered twice, and an otpId.
 */
package com.miretia.hotaiandroidappsharelib.model

data class ResetPwdData(
    val phoneNumber: String,
    val pwd: String,
    val pwdAgain: String,
    val otpId: String
)
