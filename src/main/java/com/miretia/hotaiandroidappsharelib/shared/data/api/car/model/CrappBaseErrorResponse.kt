/*
 * Error body holding detail text, a numeric status and a type string, which Gson maps from
 * lowercase JSON keys.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class CrappBaseErrorResponse(
    @SerializedName("detail")
    val detail: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("type")
    val type: String
)
