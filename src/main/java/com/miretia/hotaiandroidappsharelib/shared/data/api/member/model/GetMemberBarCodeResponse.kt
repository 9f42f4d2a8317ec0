package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

/**
 * 會員條碼
 * @param barCodeData 條碼內容
 */
data class GetMemberBarCodeResponse(
    @SerializedName("barCodeData")
    val barCodeData: String
)
