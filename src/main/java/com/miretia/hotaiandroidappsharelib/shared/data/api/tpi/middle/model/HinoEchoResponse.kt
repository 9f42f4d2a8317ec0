/*
 * Generic reply envelope holding an integer RS status, a COUNT, an optional message and a nullable
 * DATA payload of type T.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class HinoEchoResponse<T>(
    @SerializedName("RS")
    val rs: Int,
    @SerializedName("returnMsg")
    val returnMsg: String?,
    @SerializedName("COUNT")
    val count: Int,
    @SerializedName("DATA")
    val data: T?
)
