package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

/**
 * 確認密碼
 * @param password 密碼
 */
data class ConfirmPwdRequest(
    @SerializedName("password")
    val password: String
)
