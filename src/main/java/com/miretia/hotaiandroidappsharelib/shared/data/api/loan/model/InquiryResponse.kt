/*
 * Holds a parsed reply made of a Result flag, a Message text and an optional list of Data entries,
 * whose string fields Gson fills from upper-case JSON keys.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.loan.model

import com.google.gson.annotations.SerializedName

data class InquiryResponse(
    @SerializedName("Data")
    val data: List<Data>?,
    @SerializedName("Message")
    val message: String,
    @SerializedName("Result")
    val result: Boolean
) {
    data class Data(
        @SerializedName("APPL_NO")
        val applNo: String,
        @SerializedName("TYPE")
        val type: String,
        @SerializedName("LIC_NO")
        val licNo: String,
        @SerializedName("HOLD")
        val hold: String,
        @SerializedName("NEED_AGREE")
        val needAgree: String,
        @SerializedName("MESSAGE")
        val message: String,
        @SerializedName("SERVICE_NO")
        val serviceNo: String,
        @SerializedName("LOAN_NO")
        val loanNo: String
    )
}
