package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

/**
 * 檢查是否已註冊
 * @param account 帳號
 */
data class CheckSignupRequest(
    @SerializedName("account")
    val account: String
)
