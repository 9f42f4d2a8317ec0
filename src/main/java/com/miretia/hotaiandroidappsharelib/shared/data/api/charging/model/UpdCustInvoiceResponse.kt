/*
 * Maps a JSON reply into request id, success flag, status code and error message, plus optional
 * durations and data.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills data with generic maps, lists or primitives, so callers must cast it.
 */
data class UpdCustInvoiceResponse(
    @SerializedName("requestId")
    val requestId:String,

    @SerializedName("isSuccessfuleGrabData")
    val isSuccessfuleGrabData:Boolean,

    @SerializedName("statusCode")
    val statusCode:Int,

    @SerializedName("errorMessage")
    val errorMessage:String,

    @SerializedName("durations")
    val durations:Int? = null,

    @SerializedName("data")
    val data : Any? = null,
)
