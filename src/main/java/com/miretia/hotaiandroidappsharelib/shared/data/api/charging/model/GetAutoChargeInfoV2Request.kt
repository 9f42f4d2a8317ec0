/*
 * Request body for the V2 lookup, sending several car numbers in one call.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class GetAutoChargeInfoV2Request(
    @SerializedName("carNumbers")
    val carNumbers: List<String>
)
