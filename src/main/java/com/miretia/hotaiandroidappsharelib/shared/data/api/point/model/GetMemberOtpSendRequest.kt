/*
 * Gson request body whose buNo defaults to "EC" if omitted; the flag is written under the
 * capitalized key RequestFlag.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

data class GetMemberOtpSendRequest(
    @SerializedName("buNo")
    val buNo: String = "EC",
    @SerializedName("oneId")
    val oneId: String,
    @SerializedName("memberAccount")
    val memberAccount: String,
    @SerializedName("RequestFlag")
    val requestFlag: Int
)
