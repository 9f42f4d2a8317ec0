/*
 * Gson request body for a point query by oneid, where callers pass QueryType.value as queryType
 * and the date and paging fields default to empty or null.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

/**
 * oneidType and version are private, yet Gson still writes them, so each request sends P and 3
 * unless the caller passes other values.
 */
data class GetPointByOneidRequest(
    @SerializedName("oneid")
    val oneid: String,
    @SerializedName("startDate")
    val startDate: String = "",
    @SerializedName("endDate")
    val endDate: String = "",
    @SerializedName("pageIndex")
    val pageIndex: Int? = null,
    @SerializedName("pageSize")
    val pageSize: Int? = null,
    @SerializedName("queryType")
    val queryType: Int,
    @SerializedName("oneidType")
    private val oneidType: String = "P",
    @SerializedName("version")
    private val version: Int = 3
){
    enum class QueryType(val value: Int) {
        TOTAL(1),
        TOTAL_WITH_TIRED_DETAIL(3),
        TOTAL_WITH_EXCHANGE_DETAIL(4)
    }
}
