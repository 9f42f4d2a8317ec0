package com.miretia.hotaiandroidappsharelib.model

/**
 * 驗證 SMS 簡訊 OTP Code 參數
 */
data class VerifySmsOtpForAccountChangeParameters(
    val phoneNumber: String,
    val otpCode: String
)
