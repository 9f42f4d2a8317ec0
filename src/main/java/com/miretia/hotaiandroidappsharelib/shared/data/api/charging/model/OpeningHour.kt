/*
 * Gson model for one weekday's opening window, with begin and end times kept as strings.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class OpeningHour(
    @SerializedName("weekday")
    val weekday: Int,
    @SerializedName("openingBegin")
    val openingBegin: String,
    @SerializedName("openingEnd")
    val openingEnd: String,
)
