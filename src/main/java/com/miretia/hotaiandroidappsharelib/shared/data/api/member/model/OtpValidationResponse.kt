/*
 * Reply to an OTP validation, carrying the otpId that the server returns.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

data class OtpValidationResponse(
    @SerializedName("otpId")
    val otpId: String
)
