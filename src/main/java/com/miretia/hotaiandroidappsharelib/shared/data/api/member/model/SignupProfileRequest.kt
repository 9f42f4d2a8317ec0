/*
 * Gson body for sign-up profile details. Address, county and township are nullable, while
 * birthday, email, id, name and sex are required strings.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

data class SignupProfileRequest(
    /** 地址: 詳細地址 */
    @SerializedName("address")
    val address: String?,

    /** 生日 */
    @SerializedName("birthday")
    val birthday: String,

    /** 地址: 縣市 */
    @SerializedName("county")
    val county: String?,

    /** email */
    @SerializedName("email")
    val email: String,

    @SerializedName("id")
    val id: String,

    /** 姓名 */
    @SerializedName("name")
    val name: String,

    /** 性別 */
    @SerializedName("sex")
    val sex: String,

    /** 地址: 區鄉鎮 */
    @SerializedName("township")
    val township: String?,
) {
    /**
     * Codes for the sex field; callers send the value, so MALE becomes "M" and FEMALE becomes "F".
     */
    enum class Sex(val value: String) {
        MALE("M"),
        FEMALE("F"),
    }
}
