/*
 * Reply model for a reserve check, read by Gson from upper-case JSON keys. The fields are strings
 * except SKEY, which is parsed as a Double. The report date RTPTDT is a mutable field whose getter
 * reformats it on each read.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * rtptDt sits in the class body, so equals, hashCode, toString and copy ignore it. Its getter
 * turns a value such as year-month-dayThh:mm into year/month/day. A value with no T keeps its
 * whole text, with dashes swapped.
 */
data class HinoCheckReserveResponse(
    @SerializedName("TEL")
    val tel: String,
    @SerializedName("RTPTTM")
    val rtptTm: String,
    @SerializedName("COORPOSITION")
    val coorPosition: String,
    @SerializedName("SKEY")
    val sKey: Double,
    @SerializedName("REMARK")
    val remark: String,
    @SerializedName("RTBRNHNM")
    val rtBrnhNm: String,
    @SerializedName("DLRNM")
    val dlrNm: String,
    @SerializedName("RTPTDLRCD")
    val rtptDlrCd: String,
    @SerializedName("CONTTELNO")
    val contTelNo: String,
    @SerializedName("LICSNO")
    val licsNo: String,
    @SerializedName("BRNHNM")
    val brnhNm: String,
    @SerializedName("CONTPSN")
    val contPsn: String,
    @SerializedName("RTPTBRNHCD")
    val rtptBrnhCd: String,
    @SerializedName("WKCTNM")
    val wkCtNm: String,
    @SerializedName("CALLOUTSEC")
    val callOutSec: String
) {
    // Returns only the date part, with "/" as separator
    @SerializedName("RTPTDT")
    var rtptDt: String = ""
        get() = field.substringBefore("T").replace("-", "/")
}
