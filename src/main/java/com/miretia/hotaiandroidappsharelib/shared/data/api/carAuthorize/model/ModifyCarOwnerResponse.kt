/*
 * Result of a car-owner modification: ResultCode and ResultMessage are non-null, while
 * ClientMessage and RequestID are nullable with no defaults.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model

import com.google.gson.annotations.SerializedName

data class ModifyCarOwnerResponse(
    @SerializedName("ClientMessage")
    val clientMessage: String?,
    @SerializedName("RequestID")
    val requestID: String?,
    @SerializedName("ResultCode")
    val resultCode: String,
    @SerializedName("ResultMessage")
    val resultMessage: String
)
