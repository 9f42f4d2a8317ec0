/*
 * Request body for the auto-charge car call, where only carNumber is required; the VIN, both time
 * strings and engineMode default to null.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class DoAutoChargeCarRequest(
    @SerializedName("carVin")
    val carVin: String? = null,
    @SerializedName("orderAcceptedTime")
    val orderAcceptedTime: String? = null,
    @SerializedName("carDeliveryTime")
    val carDeliveryTim: String? = null,
    @SerializedName("carNumber")
    val carNumber: String,
    @SerializedName("engineMode")
    val engineMode: String? = null,
)
