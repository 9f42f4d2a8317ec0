/*
 * Holds the reply to a QR scan in the same shape as DoScanQrCodeResponse, except that data is a
 * list of EVConnectorInfoFromScan, so one scan can return zero or more entries.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class DoScanQrCodeV2Response(
    @SerializedName("requestId") val requestId: String,
    @SerializedName("isSuccessfuleGrabData") val isSuccessfuleGrabData: Boolean,
    @SerializedName("statusCode") val statusCode: Int,
    @SerializedName("errorMessage") val errorMessage: String,
    @SerializedName("durations") val durations: Int? = null,
    @SerializedName("data") val data: List<EVConnectorInfoFromScan>
)
