/*
 * Gson maps the snake_case JSON keys onto a one-time token and its expiry, which stays an unparsed
 * string.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class GetParkingTokenResponse(
    @SerializedName("one_time_token") val oneTimeToken: String,
    @SerializedName("expired_at") val expiredAt: String
)
