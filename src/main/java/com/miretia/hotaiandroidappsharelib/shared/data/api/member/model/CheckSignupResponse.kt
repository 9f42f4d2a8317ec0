package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

/**
 * 檢查是否已註冊
 * @param isSignup 是否已註冊
 * @param status 會員申辦狀態
 */
data class CheckSignupResponse(
    @SerializedName("isSignup")
    val isSignup: Boolean,
    @SerializedName("status")
    @MemberApplyStatus
    val status: Int
)
