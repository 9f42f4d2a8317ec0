/*
 * Holds the request body for a regular-maintenance reservation, which Gson serializes to JSON
 * under the uppercase keys in the annotations. Callers fill the constructor fields, and the class
 * body adds fixed values that every request carries. oneId is a var, so it can be set after the
 * object is built.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

/**
 * Nullable fields left null are left out of the JSON under Gson's default settings, while
 * calloutsec falls back to "4".
 */
data class ReserveRegularMaintenanceI03Request(
    // 共通參數
    @SerializedName("BKDT") val bkdt: String,
    @SerializedName("BKSSEC") val bkssec: String,
    @SerializedName("BRNHCD") val brnhcd: String,
    @SerializedName("CALLOUTSEC") val calloutsec: String = "4", // 預設為4分
    @SerializedName("CONTPSN") val contpsn: String,
    @SerializedName("CONTTEL") val conttel: String,
    @SerializedName("DLRCD") val dlrcd: String,
    @SerializedName("GVTYPE") val gvtype: String,
    @SerializedName("LICSNO") val licsno: String,
    @SerializedName("NOTIFYCONT") val notifycont: String,
    @SerializedName("REMARK") val remark: String, //	全てのリマーク
    @SerializedName("RMFLAG") val rmFlag: String, //預約洗車 flag
    @SerializedName("FIXFLAG") val fixFlag: String, //修車預約 flag
    @SerializedName("OPNOTYPE") val opnotype: String, //	オプション種類
    @SerializedName("INSUR") val insur: String? = null,
    @SerializedName("INSURCD") val insurcd: String? = null, //	保険会社
    @SerializedName("INSURNO") val insurno: String? = null, //	保険番号
    @SerializedName("HELP") val help: String? = null,
    // 共用資料
    @SerializedName("ONEID")
    var oneId: String? = null,
) {
    // 固定的參數
    @SerializedName("CONTTELSUB") private val conttelsub: String = ""
    /**
     * These private fields still reach the JSON because Gson reads fields directly, and callers
     * cannot override them.
     */
    @SerializedName("NOTIFYTY") private val notifyty: String = "2" //通知種類
    @SerializedName("OPTPT") private val optpt: String = "01"
    @SerializedName("PGMID") private val pgmid: String = "TAPP"
    @SerializedName("RTPTML") private val rtptml: String = "0"

    companion object {
        /**
         * The patterns use java.time / SimpleDateFormat letters, and HH is the 24-hour clock, so 2
         * pm formats as 14:00.
         */
        const val datePattern = "yyyy-MM-dd"
        const val timePattern = "HH:mm"
    }
}
