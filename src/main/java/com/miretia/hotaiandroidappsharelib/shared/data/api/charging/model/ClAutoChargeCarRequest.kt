/*
 * Wraps a car number for serialization as the single JSON field carNumber.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class ClAutoChargeCarRequest(
    @SerializedName("carNumber")
    val carNumber: String
)
