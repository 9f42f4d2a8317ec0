/*
 * Gson-mapped response to the free-times query: the usual result code and messages wrap a
 * ResultData holding two lists, TIMELIST entries of order date, time set and weekday strings, and
 * SUBBRNH entries with dealer code, sub-branch code, sort number and distance.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class GetFactoryFreeTimesResponse(
    @SerializedName("ClientMessage")
    val clientMessage: String,
    @SerializedName("RequestID")
    val requestID: String,
    @SerializedName("ResultCode")
    val resultCode: String,
    @SerializedName("ResultData")
    val resultData: ResultData,
    @SerializedName("ResultMessage")
    val resultMessage: String
) {
    data class ResultData(
        @SerializedName("TIMELIST")
        val timeList: List<TimeList>,

        @SerializedName("SUBBRNH")
        val subBrnhList: List<SubBrnh>
    ) {
        /**
         * SORTNO and DIST are Strings, so sorting them as text puts "10" before "9" unless they
         * are converted to numbers first.
         */
        data class SubBrnh(
            @SerializedName("DLRCD")
            val dlrcd: String,
            @SerializedName("SBRNHCD")
            val sbrnhd: String,
            @SerializedName("SORTNO")
            val sortNo: String,
            @SerializedName("DIST")
            val dist: String,
        )

        data class TimeList(
            @SerializedName("ORDERDT")
            val orderdt: String,
            @SerializedName("TIME_SET")
            val timeSet: String,
            @SerializedName("WEEK_DAY")
            val weekday: String,
        )
    }
}
