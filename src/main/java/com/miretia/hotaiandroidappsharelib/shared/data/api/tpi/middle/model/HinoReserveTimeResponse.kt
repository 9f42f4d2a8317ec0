/*
 * Gson fills a reserved time slot's value, name and licence number, plus a date that is
 * reformatted on every read.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class HinoReserveTimeResponse(
    @SerializedName("RTPTTM_VAL") val rtptTmVal : String,
    @SerializedName("LICSNO") val licsNo: String,
    @SerializedName("RTPTTM_NM") val rtptTmNm: String
) {

    // Returned as date only, e.g. "2020-01-02T..." becomes "2020/01/02"
    @SerializedName("RTPTDT")
    var rtptDt: String = ""
        get() {
            // substringBefore returns the whole string when there is no T, so a bare "2020-01-02"
            // still reads as "2020/01/02".
            return field.substringBefore("T").replace("-", "/")
        }
}
