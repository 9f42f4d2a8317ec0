package com.miretia.hotaiandroidappsharelib.model

/**
 * The phone number a half member (signed up without a full profile) asks a forgot-password
 * SMS code for.
 */
data class RequestSmsOtpForHalfMemberData(
    val phoneNumber: String
)
