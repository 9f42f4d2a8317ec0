/*
 * Carries a car number, its bound member count and a bound flag, each read by Gson from its own
 * JSON key.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class CarInfoV2(
    @SerializedName("carNo")
    val carNo: String,
    @SerializedName("boundMemberCount")
    val boundMemberCount: Int,
    @SerializedName("memberHasBound")
    val memberHasBound: Boolean,
)
