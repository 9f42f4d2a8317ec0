/*
 * Builds a reservation request whose single date-time is split at construction into a yyyyMMdd
 * date string and a time-slot code.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class HinoTransReservationRequest(
    @SerializedName("DLRCD") val dlrCd: String,
    @SerializedName("BRNHCD") val brnhCd: String,
    @SerializedName("LICSNO") val licsNo: String,
    @SerializedName("CUSTNM") val custNm: String,
    @SerializedName("MOBILE") val mobile: String,
    @SerializedName("CONTACTTM") val contactTm: String, //聯絡時段
    @SerializedName("WORKITEM") val workItem: String, //訪修項目
    @Expose val _rtptDtTm: Date, //預約日期
    @SerializedName("EMAIL") val email: String
) {
    /**
     * Computed once in the default time zone; for example, 2020-01-02 09:15 gives "20200102".
     */
    @SerializedName("RTPTDT")
    val rtptDt: String = SimpleDateFormat(
        "yyyyMMdd", Locale.TAIWAN
    )
        .format(_rtptDtTm)

    @SerializedName("RTPTTM")
    val rtptTm: String

    init {
        val timeStr = SimpleDateFormat(
            "HH:mm", Locale.TAIWAN
        )
            .format(_rtptDtTm)
        // Only the exact start times 08:30, 10:00 and 13:00 map to codes 1 to 3; any other time,
        // such as 09:15 or 08:31, falls to "4".
        rtptTm = when (timeStr) {
            "08:30" -> "1"
            "10:00" -> "2"
            "13:00" -> "3"
            else -> "4"
        }
    }
}
