package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

/**
 * [CRAPP023_I01] 維修預約
 *
 * @property licsno 車牌號碼
 * @property dlrcd 維修場DlrCd
 * @property brnhcd 維修場BranchCd
 * @property bkdt 預約日期
 * @property timeset 預約時段
 * @property contpsn 聯絡人
 * @property conttel 聯絡電話
 * @property remark 情況描述
 * @property insur 險別
 * @property insurcd 保險公司
 * @property insurno 保險號碼
 * @property help 替代交通工具
 * @property PGMID 識別碼
 */
data class CRAPP023_I01Request(
    @SerializedName("LICSNO") val licsno: String = "",
    @SerializedName("DLRCD") val dlrcd: String = "",
    @SerializedName("BRNHCD") val brnhcd: String = "",
    @SerializedName("BKDT") val bkdt: String = "",
    @SerializedName("TIMESET") val timeset: String = "",
    @SerializedName("CONTPSN") val contpsn: String = "",
    @SerializedName("CONTTEL") val conttel: String = "",
    @SerializedName("REMARK") val remark: String = "",
    @SerializedName("INSUR") val insur: String = "",
    @SerializedName("INSURCD") val insurcd: String = "",
    @SerializedName("INSURNO") val insurno: String = "",
    @SerializedName("HELP") val help: String = "",
    @SerializedName("PGMID") val PGMID: String = "TAPP"
)
