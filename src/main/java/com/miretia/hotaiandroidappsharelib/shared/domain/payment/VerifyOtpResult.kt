/*
 * Result of an OTP check: Success holds a code, Fail a message.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.payment

sealed class VerifyOtpResult {
    data class Success(val optCode: String) : VerifyOtpResult()
    data class Fail(val message: String) : VerifyOtpResult()
}
