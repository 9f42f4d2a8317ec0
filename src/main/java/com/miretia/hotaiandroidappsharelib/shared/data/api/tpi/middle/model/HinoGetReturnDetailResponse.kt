/*
 * Holds one return-detail line item that Gson reads from JSON.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class HinoGetReturnDetailResponse(
    @SerializedName("ITEMNM")
    val itemName: String,
    @SerializedName("QTY")
    val quantity: Double
)
