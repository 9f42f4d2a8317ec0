package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * Description: API回應主體
 */
data class HinoTransReservationResponse(
    @SerializedName("RTPTBRNHCD")
    val rtptBrnhCd: String,
    @SerializedName("RTPTDT")
    val rtptDt: String,
    @SerializedName("LICSNO")
    val licsNo: String,
    @SerializedName("RTBRNHNM")
    val rtBrnhNm: String,
    @SerializedName("RTPTTM")
    val rtptTm: String,
    @SerializedName("RTPTDLRCD")
    val rtptDlrCd: String,
    @SerializedName("SKEY")
    val sKey: Int
)
