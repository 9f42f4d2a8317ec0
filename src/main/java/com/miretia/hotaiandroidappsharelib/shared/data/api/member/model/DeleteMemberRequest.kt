package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

/**
 * 刪除會員
 * @param account 帳號
 */
data class DeleteMemberRequest(
    @SerializedName("account")
    val account: String
)
