/*
 * Holds one entry of a return list that Gson reads from JSON, keyed by the same uppercase names as
 * the maintenance-state model.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class HinoGetReturnListResponse(
    @SerializedName("ISLAST")
    val isLast: String,
    @SerializedName("GVCARDT")
    val gvCarDt: String,
    @SerializedName("RTPTDT")
    val rtptDt: String,
    @SerializedName("INVAMT")
    val invAmt: Int,
    @SerializedName("WKCTNM")
    val wkCtNm: String,
    @SerializedName("WORKNO")
    val workNo: String,
    @SerializedName("BRKDS")
    val brkDs: String,
    @SerializedName("DLRCD")
    val dlrCd: String,
    @SerializedName("NXRPMEMO")
    val nxRpMemo: String,
    @SerializedName("RTPTML")
    val rtptMl: Int,
    @SerializedName("BRNHCD")
    val brnhCd: String
)
