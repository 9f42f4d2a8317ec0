/*
 * Carries a phone number and OTP code between screens as one serializable value.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.account.change.otp

import java.io.Serializable

data class SmsOtpSendArgs(val phoneNumber: String, val otpCode: String) : Serializable
