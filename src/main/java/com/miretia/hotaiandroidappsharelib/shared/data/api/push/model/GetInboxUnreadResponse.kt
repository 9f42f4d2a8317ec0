package com.miretia.hotaiandroidappsharelib.shared.data.api.push.model

import com.google.gson.annotations.SerializedName

data class GetInboxUnreadResponse(
    @SerializedName("data")
    val data: Int,
    @SerializedName("durations")
    val durations: Int,
    @SerializedName("dxid")
    val dxid: String,
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("requestTime")
    val requestTime: Long
)
