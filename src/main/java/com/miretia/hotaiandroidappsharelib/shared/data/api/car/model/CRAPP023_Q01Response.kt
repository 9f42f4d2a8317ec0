package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

/**
 * [CRAPP023_Q01] 查詢預約時段
 *
 * @property insur 險別
 * @property insurcd 保險公司
 * @property insurno 保險單號
 * @property help 代步車
 */
data class CRAPP023_Q01Response(
    @SerializedName("TIMELIST") val timeList: List<TimeInfo>?,
    @SerializedName("INSUR") val insur: String? = null,
    @SerializedName("INSURCD") val insurcd: String? = null,
    @SerializedName("INSURNO") val insurno: String? = null,
    @SerializedName("HELP") val help: String? = null
) {
    /** 時段
     * bkdt 預約日期
     * timeset 預約時段
     * */
    data class TimeInfo(
        @SerializedName("BKDT") val bkdt: String?,
        @SerializedName("TIMESET") val timeset: String?,
    )
}
