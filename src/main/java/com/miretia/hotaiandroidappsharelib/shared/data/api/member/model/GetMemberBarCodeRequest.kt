package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

/**
 * 會員條碼
 * @param account 帳號
 * @param memberSeq 會員序號
 */
data class GetMemberBarCodeRequest(
    @SerializedName("account")
    val account: String,
    @SerializedName("memberSeq")
    val memberSeq: String
)
