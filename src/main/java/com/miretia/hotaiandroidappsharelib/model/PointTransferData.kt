/*
 * Target account, point amount and OTP code for one point transfer.
 */
package com.miretia.hotaiandroidappsharelib.model

data class PointTransferData(
    val targetAccount: String,
    val point: Int,
    val otpCode: String
)
