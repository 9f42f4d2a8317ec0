/*
 * Gson model of a terms response: a list of term entries plus status fields such as statusCode,
 * errorMessage, requestId and a success flag.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * The annotation fixes the JSON key isSuccessfuleGrabData exactly as spelled, so the property can
 * be renamed without changing what is read; only errorMessage is declared nullable.
 */
data class GetTermResponse(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("durations")
    val durations: Int,
    @SerializedName("errorMessage")
    val errorMessage: String?,
    @SerializedName("isSuccessfuleGrabData")
    val isSuccessfuleGrabData: Boolean,
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("statusCode")
    val statusCode: Int
) {
    /**
     * One term entry, whose version is an Int, the same type GetTermsRequest sends in its versions
     * list.
     */
    data class Data(
        @SerializedName("category")
        val category: Int,
        @SerializedName("content")
        val content: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("version")
        val version: Int
    )
}
