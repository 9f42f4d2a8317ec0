package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

/**
 * One payment error code and the text shown for it.
 */
data class PayError(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?
)
