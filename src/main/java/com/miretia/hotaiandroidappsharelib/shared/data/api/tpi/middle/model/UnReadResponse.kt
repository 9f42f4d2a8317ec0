/*
 * Unread counts that Gson reads from the JSON keys "services" and "events".
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class UnReadResponse(
    @SerializedName("services") val services: Int,
    @SerializedName("events") val events: Int

)
