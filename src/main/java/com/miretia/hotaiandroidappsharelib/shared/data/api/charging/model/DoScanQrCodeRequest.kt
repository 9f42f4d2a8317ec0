/*
 * Carries a scanned QR code string as the JSON field qrCode.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class DoScanQrCodeRequest(
    @SerializedName("qrCode") val qrCode: String,
)
