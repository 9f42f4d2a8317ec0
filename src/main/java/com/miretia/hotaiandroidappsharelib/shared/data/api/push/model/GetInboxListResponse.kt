package com.miretia.hotaiandroidappsharelib.shared.data.api.push.model

import com.google.gson.annotations.SerializedName

data class GetInboxListResponse (
    @SerializedName("data")
    val data: Data,
    @SerializedName("durations")
    val durations: Double,
    @SerializedName("dxid")
    val dxid: String,
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("requestTime")
    val requestTime: Long
)
