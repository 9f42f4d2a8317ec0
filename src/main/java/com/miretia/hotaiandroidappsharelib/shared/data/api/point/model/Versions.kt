package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

/**
 * The versions of the two error text lists the reply holds.
 */
data class Versions(
    @SerializedName("pay") val pay: String?,
    @SerializedName("point") val point: String?
)
