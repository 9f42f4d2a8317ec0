package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

/**
 * 手機號碼變更 request model
 *
 * @property account 會員帳號(手機號)
 * @property otpCode 驗證碼
 */
data class UpdateAccountRequest(
    @SerializedName("account")
    val account: String,
    @SerializedName("otpCode")
    val otpCode: String
)
