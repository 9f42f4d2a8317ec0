/*
 * Gson target for the parking detail reply: a count plus the list of result items.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class GetParkingInfoDetailResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("data")
    val `data`: List<GetParkingInfoDetailResponseItem>
)
