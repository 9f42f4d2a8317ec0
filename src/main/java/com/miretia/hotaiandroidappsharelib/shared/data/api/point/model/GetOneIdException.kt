/*
 * Gson model of an error body from the one-id lookup: a type, title, numeric status and traceId,
 * plus a nested Error that holds a list of message strings.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class GetOneIdException(
    @SerializedName("type")
    val type: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("status")
    val status: Int,

    @SerializedName("traceId")
    val traceId: String,

    @SerializedName("errors")
    val errors: Error
){
    data class Error(
        @SerializedName("")
        val error: ArrayList<String>
    )
}
