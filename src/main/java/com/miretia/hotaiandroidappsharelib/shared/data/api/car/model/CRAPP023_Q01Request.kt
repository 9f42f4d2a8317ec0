package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

/**
 * [CRAPP023_Q01] 查詢預約時段
 *
 * @property licsno 車牌號碼
 * @property dlrcd 維修場DlrCd
 * @property brnhcd 維修場BranchCd
 */
data class CRAPP023_Q01Request(
    @SerializedName("LICSNO") val licsno: String,
    @SerializedName("DLRCD") val dlrcd: String,
    @SerializedName("BRNHCD") val brnhcd: String,
)
