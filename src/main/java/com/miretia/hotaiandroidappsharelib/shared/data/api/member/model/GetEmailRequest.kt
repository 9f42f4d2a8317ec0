package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

/**
 * 取得 Email
 * @param mobilePhone 行動電話
 */
data class GetEmailRequest(
    @SerializedName("mobilePhone")
    val mobilePhone: String
)
