/*
 * Generic Gson envelope that pairs returnCode and returnMsg with a data payload whose type T the
 * caller chooses.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

data class PointCenterResponse<T>(
    @SerializedName(value = "returnCode")
    val returnCode: String,
    @SerializedName(value = "returnMsg")
    val returnMsg: String = "OTP驗證查詢錯誤",
    @SerializedName("data")
    val data: T
)
