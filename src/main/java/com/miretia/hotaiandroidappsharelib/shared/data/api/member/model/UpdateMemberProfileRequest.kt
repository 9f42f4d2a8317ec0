package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

/**
 * 更新使用者資料 request model
 *
 * @property address 通訊地址
 * @property birthday 生日
 * @property county 所在縣市
 * @property email 信箱
 * @property id 身分證字號
 * @property name 姓名
 * @property sex 性別
 * @property township 所在鄉鎮
 */
data class UpdateMemberProfileRequest(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("birthday")
    val birthday: String? = null,
    @SerializedName("county")
    val county: String? = null,
    @SerializedName("email")
    val email: String,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String,
    @SerializedName("sex")
    val sex: String,
    @SerializedName("township")
    val township: String? = null
)
