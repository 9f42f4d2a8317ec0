/*
 * Carries the OTP response's code-expiry time as the raw string Gson parses.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response

import com.google.gson.annotations.SerializedName

class DataOtp(
    @SerializedName("VerifyCodeExpiredTime")
    val verifyCodeExpiredTime: String
)
