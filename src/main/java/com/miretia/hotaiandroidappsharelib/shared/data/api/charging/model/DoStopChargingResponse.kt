/*
 * Holds the reply to a stop-charging call. Unlike the repay reply, data is nullable with a null
 * default, so callers must handle a reply that has no order detail.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class DoStopChargingResponse(
    @SerializedName("requestId") val requestId: String,
    @SerializedName("isSuccessfuleGrabData") val isSuccessfuleGrabData: Boolean,
    @SerializedName("statusCode") val statusCode: Int,
    @SerializedName("errorMessage") val errorMessage: String,
    @SerializedName("durations") val durations: Int? = null,
    @SerializedName("data") val data: ChargingOrderDetail? = null
)
