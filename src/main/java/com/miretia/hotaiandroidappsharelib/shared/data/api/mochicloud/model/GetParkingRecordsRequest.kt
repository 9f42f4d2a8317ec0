package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName

/**
 * The parking user whose records are asked for; sent as the user_id query.
 */
data class GetParkingRecordsRequest(
    @SerializedName("user_id") val userId: String
)
