/*
 * Request body with one required car number, sent as carNumber.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class DelAutoChargeCarRequest(
    @SerializedName("carNumber")
    val carNumber: String,
)
