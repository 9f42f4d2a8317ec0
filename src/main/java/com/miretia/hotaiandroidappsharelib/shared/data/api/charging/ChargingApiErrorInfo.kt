/*
 * Maps an error JSON body through Gson, with detail and detailForUser left null when the body
 * lacks them.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging

import com.google.gson.annotations.SerializedName

data class ChargingApiErrorInfo(
    @SerializedName("type")
    val type: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("detail")
    val detail:String?=null,
    @SerializedName("detailForUser")
    val detailForUser:String?=null,
)
