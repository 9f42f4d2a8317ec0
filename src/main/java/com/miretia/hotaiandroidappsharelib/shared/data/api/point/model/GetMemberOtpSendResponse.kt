/*
 * Gson-parsed reply holding only a returnCode string and a returnMsg string, both declared
 * non-null.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

data class GetMemberOtpSendResponse(
    @SerializedName("returnCode")
    val returnCode: String,
    @SerializedName("returnMsg")
    val returnMsg: String
)
