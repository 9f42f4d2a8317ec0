/*
 * Gson reply to an SMS code request, holding the otpCode string.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

data class SendSmsOtpResponse(
    @SerializedName("otpCode")
    val otpCode: String,
)
