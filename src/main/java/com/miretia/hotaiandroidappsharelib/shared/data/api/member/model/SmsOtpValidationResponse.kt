package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

/**
 * 驗證簡訊驗證碼回應
 *
 * @property otpId 簡訊驗證碼 id
 */
data class SmsOtpValidationResponse(
    @SerializedName("otpId")
    val otpId: String
)
