/*
 * Gson model for one donation entry, pairing a loveCode string with an org string.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class DonationDetail(
    @SerializedName("loveCode") val loveCode: String,           // 愛心碼
    @SerializedName("org") val org: String
)
