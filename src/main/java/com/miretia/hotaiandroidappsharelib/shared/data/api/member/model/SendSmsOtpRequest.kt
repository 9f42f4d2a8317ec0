/*
 * Gson body for requesting an SMS one-time code. useType carries a Type value, and otpId defaults
 * to null when omitted.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

data class SendSmsOtpRequest(
    @SerializedName("mobilePhone")
    val mobilePhone: String,
    @SerializedName("useType")
    val useType: Int,
    @SerializedName("otpId")
    val otpId: String? = null,
) {
    /**
     * Codes for useType; callers send the value, so SIGN_UP becomes 1 and FORGET_PASSWORD_HALF
     * becomes 4.
     */
    enum class Type(val value: Int) {
        /** 註冊 */
        SIGN_UP(1),

        /** 忘記密碼 */
        FORGET_PASSWORD(2),

        /** 變更帳號 */
        ACCOUNT_CHANGE(3),

        /** 忘記密碼(半自助) */
        FORGET_PASSWORD_HALF(4),
    }
}
