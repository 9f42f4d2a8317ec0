/*
 * Generic reply envelope holding status fields and a ResultData payload of type T; Gson knows T
 * only when it gets a parameterized TypeToken. Gson fills fields by reflection, so the non-null
 * resultCode and resultMessage are not checked when parsing.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class BaseCarApiGeneralResponse<T>(
    @SerializedName("ClientMessage")
    val clientMessage: String?,
    @SerializedName("RequestID")
    val requestID: String?,
    @SerializedName("ResultCode")
    val resultCode: String,
    @SerializedName("ResultMessage")
    val resultMessage: String,
    @SerializedName("ResultData")
    val ResultData: T?
)
