/*
 * Holds the reply to a repay call as Gson reads it: the call's status fields plus one
 * ChargingOrderDetail in data.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class DoRepayResponse(
    @SerializedName("requestId") val requestId: String,
    @SerializedName("isSuccessfuleGrabData") val isSuccessfuleGrabData: Boolean,
    @SerializedName("statusCode") val statusCode: Int,
    @SerializedName("errorMessage") val errorMessage: String,
    @SerializedName("durations") val durations: Int? = null,
    @SerializedName("data") val data: ChargingOrderDetail
)
