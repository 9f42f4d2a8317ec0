package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

/**
 * 更新密碼 request model
 *
 * @property confirmNewPassword 確認新密碼
 * @property newPassword 新密碼
 * @property oldPassword 舊密碼
 */
data class UpdatePasswordRequest(
    @SerializedName("confirmNewPassword")
    val confirmNewPassword: String,
    @SerializedName("newPassword")
    val newPassword: String,
    @SerializedName("oldPassword")
    val oldPassword: String
)
