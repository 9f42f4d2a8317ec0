/*
 * Gson result of a set-my-car call: an error message text and an integer message level.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class HinoSetMyCarResponse(
    @SerializedName("ERRMESSAGE") val errMessage: String,
    @SerializedName("MSGLEVEL") val msgLevel: Int
)
