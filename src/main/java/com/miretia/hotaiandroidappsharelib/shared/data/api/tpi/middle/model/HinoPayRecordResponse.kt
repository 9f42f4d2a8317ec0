/*
 * Gson maps a payment record's six JSON fields onto this data class, with every value, amounts and
 * points included, held as a string.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class HinoPayRecordResponse(
    @SerializedName("BRNHNM") val brnhNm: String,
    @SerializedName("INVODT") val invoDt: String,
    @SerializedName("TOTAMT") val totAmt: String,
    @SerializedName("PAYAMT") val payAmt: String,
    @SerializedName("DED_POINTS") val dedPoints:String,
    @SerializedName("CARDNO") val cardNo: String
)
