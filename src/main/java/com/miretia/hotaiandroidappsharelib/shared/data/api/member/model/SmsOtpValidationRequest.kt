/*
 * Gson body that checks an SMS code for a phone number, with useType taken from Type.value.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

data class SmsOtpValidationRequest(
    @SerializedName("mobilePhone")
    val mobilePhone: String,
    @SerializedName("otpCode")
    val otpCode: String,
    @SerializedName("useType")
    val useType: Int,
) {
    /**
     * These are the same codes 1 to 3 as SendSmsOtpRequest.Type, but there is no entry for 4.
     */
    enum class Type(val value: Int) {
        /** 註冊 */
        SIGN_UP(1),

        /** 忘記密碼 */
        FORGET_PWD(2),

        /** 變更帳號 */
        ACCOUNT_CHANGE(3),
    }
}
