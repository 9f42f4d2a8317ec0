package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * The parking service's user whose payment records are asked for.
 */
data class GetPayRecordRequest(
    @SerializedName("mochiUserId") val mochiUserId: String
)
